/*
 * Runs a quiz over the questions returned by getQuizzes(10) in a pager with
 * setPagingEnable(false), so pages advance from code. initData builds an answer sheet keyed by
 * question id before the view is wired. Each QuestionFragment reports picks through
 * answerListener, which records the answer and, after a one-second delay, moves to the next page
 * or, on the last one, tallies the sheet into a QuizResult and shows a dialog that can't be
 * cancelled. That dialog's button swaps in the result screen. The host activity must implement
 * ValueListener and gets calls as the fragment resumes and pauses.
 */
package com.coding.dmr.quiz

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.coding.dmr.c.R
import com.coding.dmr.database.DataAccess
import com.coding.dmr.quiz.model.AnswerModel
import com.coding.dmr.quiz.model.QuizQuestion
import com.coding.dmr.quiz.model.QuizResult
import com.coding.dmr.helper.Helpers
import com.coding.dmr.helper.PreferenceStore
import com.coding.dmr.listener.ValueListener
import com.coding.dmr.c.ux.view.CustomViewPager
import common.ui.view.click.listener.ViewClickListener

class QuizFragment : Fragment() {
    private lateinit var viewPager: CustomViewPager
    private lateinit var dataBase: DataAccess
    private lateinit var items: ArrayList<QuizQuestion>
    private lateinit var adapter: QuizPagerAdapter
    /**
     * Filled by initData with one AnswerModel per question, holding its id and correct answer; the
     * listener records picks only for ids present here.
     */
    private lateinit var mQuizAnswerSheet: HashMap<Int, AnswerModel>
    private lateinit var counter: TextView
    /**
     * Set in onAttach and cleared in onDetach, so calls made while detached are skipped and the
     * old activity isn't kept.
     */
    private var listener: ValueListener? = null
    private val pageChangeListener: ViewPager.OnPageChangeListener = PageChangeListener()
    // Holds the step after each answer, so that it can be dropped with the view.
    private val handler = Handler()
    /**
     * Shared with every QuestionFragment the adapter creates; viewPager, adapter and counter are
     * lateinit and must be set by onViewCreated before a pick arrives.
     */
    val answerListener = object : QuizListener {
        override fun onAnswerSelected(id: Int, string: String) {
            if (mQuizAnswerSheet.containsKey(id)) {
                mQuizAnswerSheet[id]!!.setUserAnswer(string)
                // The step runs one second after the selection, unless the view is destroyed
                // first. Answers with ids missing from the sheet are ignored.
                handler.postDelayed({
                    // With n questions, index i advances while i+1 < n; answering index 2 of 10
                    // moves to index 3 and shows 4/10, while at index 9 i+1 equals n and the tally
                    // runs.
                    if (viewPager.currentItem + 1 < adapter.getCount()) {
                        viewPager.currentItem = viewPager.currentItem + 1
                        counter.text = "${viewPager.currentItem + 1}/${adapter.getCount()}"
                    } else if (viewPager.currentItem + 1 == adapter.getCount()) {
                        val result = QuizResult()
                        // Each entry's result adds one to the matching counter, so unanswered
                        // questions count as well.
                        for (answer in mQuizAnswerSheet.entries) {
                            when (answer.value.result) {
                                AnswerModel.AnswerResult.RIGHT -> result.correct += 1
                                AnswerModel.AnswerResult.WRONG -> result.wrong += 1
                                AnswerModel.AnswerResult.NOT_ATTEMPT -> result.skipped += 1
                            }
                        }
                        showResultDialog(result)
                    }
                }, 1000)
            }
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible question is resumed; being
     * inner lets getItem hand out the fragment's answerListener.
     */
    inner class QuizPagerAdapter(private val items: ArrayList<QuizQuestion>, manager: FragmentManager) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(i: Int): Fragment {
            return QuestionFragment.factory.newInstance(answerListener, items[i])
        }

        override fun getCount(): Int {
            return items.size
        }
    }

    /**
     * Must run before the adapter is built, since it fills items and the answer sheet;
     * PreferenceStore's getInstance is called without keeping its result.
     */
    private fun initData() {
        val context = this.context!!
        PreferenceStore.companion.getInstance(context)
        dataBase = DataAccess.getInstance(context)
        items = ArrayList(dataBase.getQuizzes(10))
        mQuizAnswerSheet = HashMap()
        for (item in items) {
            val quizAnswer = AnswerModel()
            quizAnswer.setId(item.id)
            quizAnswer.setCorrectAnswer(item.answer)
            mQuizAnswerSheet[item.id] = quizAnswer
        }
    }

    /**
     * The dialog ignores Back and outside touches, so its button is the only way out; the result
     * fragment replaces the quiz without a back stack entry.
     */
    private fun showResultDialog(result: QuizResult) {
        val dialog = View.inflate(context, R.layout.dialog_view_result, null)
        val builder = AlertDialog.Builder(context!!)
        builder.setView(dialog)
        val alertDialog = builder.create()
        dialog.findViewById<Button>(R.id.action_result_show).setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                Helpers.CommonUtils.replaceFragment(activity as AppCompatActivity, QuizResultFragment.newInstance(result), R.id.container, false);
                alertDialog.dismiss()
            }
        })
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = alertDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // On resume, the host gets onProgress(0) and then onEnd(0).
        if (listener != null) {
            listener!!.onProgress(0)
            listener!!.onEnd(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initData must come first so items exist for the adapter; a new pager shows index 0, so
        // the counter starts at 1/n.
        initData()
        viewPager = view.findViewById(R.id.view_pager)
        adapter = QuizPagerAdapter(items, childFragmentManager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(pageChangeListener)
        viewPager.setPagingEnable(false)
        counter = view.findViewById(R.id.counter)
        counter.text = "${viewPager.currentItem + 1}/${adapter.getCount()}"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host isn't a ValueListener.
        if (context is ValueListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quiz, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending one-second step so it can't touch the pager or counter of the
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // On pause, the host gets onStart(0).
        if (listener != null) {
            listener!!.onStart(0)
        }
    }

    private class PageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }
}
