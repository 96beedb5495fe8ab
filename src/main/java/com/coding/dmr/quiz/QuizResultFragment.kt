/*
 * Shows the score of a finished quiz and keeps the best score across runs. newInstance packs a
 * QuizResult into the arguments, onCreate reads it back, and onViewCreated compares its correct
 * count with the stored BEST-SCORE, saving the higher value before filling the four text views.
 * The host activity must implement ValueListener; the fragment reports to it on resume and pause,
 * and the play button restarts the host activity.
 */
package com.coding.dmr.quiz

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import common.ui.view.click.listener.ViewClickListener
import com.coding.dmr.c.R
import com.coding.dmr.helper.PreferenceStore
import com.coding.dmr.listener.ValueListener
import com.coding.dmr.quiz.model.QuizResult

class QuizResultFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so the resume and pause callbacks only reach the
     * host while attached.
     */
    private var listener: ValueListener? = null
    /**
     * Must come through newInstance; onViewCreated reads it, and lateinit throws if the arguments
     * held no RESULT.
     */
    private lateinit var quizResult: QuizResult
    private lateinit var textBestScore: TextView
    private lateinit var textScore: TextView
    private lateinit var textCorrect: TextView
    private lateinit var textWrong: TextView
    private lateinit var preference: PreferenceStore

    private fun initPreference() {
        // Needs a context, so this only works while the fragment is attached.
        preference = PreferenceStore.companion.getInstance(context!!)
    }

    override fun onResume() {
        super.onResume()
        val valueListener = listener
        if (valueListener != null) {
            // Each resume sends onProgress then onEnd, both with 0; onPause sends onStart(0).
            valueListener.onProgress(0)
            valueListener.onEnd(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPreference()
        view.findViewById<Button>(R.id.action_play).setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                // Play again by restarting the host activity
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    activity!!.recreate()
                } else {
                    val intent: Intent = activity!!.intent
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    activity!!.finish()
                    activity!!.overridePendingTransition(0, 0)
                    startActivity(intent)
                    activity!!.overridePendingTransition(0, 0)
                }
            }
        })

        textBestScore = view.findViewById(R.id.text_best_score)
        textScore = view.findViewById(R.id.text_score)
        textCorrect = view.findViewById(R.id.text_correct)
        textWrong = view.findViewById(R.id.text_wrong)


        // Example: a stored 7 and a result with 9 correct saves and shows 9; a result with 5
        // leaves 7. An equal value writes nothing.
        var bestScore = preference.getInt("BEST-SCORE", 0)
        if (bestScore < quizResult.correct) {
            preference.putInt("BEST-SCORE", quizResult.correct)
            bestScore = quizResult.correct
        }
        textBestScore.text = bestScore.toString()
        // The score shown is the correct count, so it always matches textCorrect.
        textScore.text = quizResult.correct.toString()
        textCorrect.text = quizResult.correct.toString()
        textWrong.text = quizResult.wrong.toString()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ValueListener) {
            listener = context
        } else {
            // Failing here makes a ValueListener host a precondition of attaching.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("RESULT")) {
                quizResult = bundle.getSerializable("RESULT") as QuizResult
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_result, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        val valueListener = listener
        if (valueListener != null) {
            valueListener.onStart(0)
        }
    }

    companion object Factory {
        /**
         * Stores the result as a Serializable under RESULT, the key onCreate looks for.
         */
        fun newInstance(quizResult: QuizResult) = QuizResultFragment().apply {
            arguments = Bundle().apply {
                putSerializable("RESULT", quizResult)
            }
        }
    }
}
