/*
 * Shows the result of a finished quiz. It reads the question list from the launching intent,
 * counts attempted, correct and wrong answers, and derives a penalised score and a percentage. The
 * percentage picks a text label and a random rank inside a randomly sized field, so the rank can
 * differ each time the screen is built. The same list is passed unchanged to the retry screen or
 * the solution screen, and this screen then closes.
 */
package com.coding.dmr.c.ux.activity

import android.content.Intent
import android.os.Bundle
import com.coding.dmr.app.databinding.QuizResultBinding
import com.coding.dmr.base.BaseAdActivity
import com.coding.dmr.quiz.model.QuizQuestion
import java.util.Locale
import kotlin.random.Random

class QuizResultActivity : BaseAdActivity() {
    private lateinit var mBinding: QuizResultBinding
    private lateinit var itemQuestion: ArrayList<QuizQuestion>

    /**
     * Each band includes its lower edge, so exactly 20 gives "Medium". A value outside every band,
     * including NaN, falls to "Poor".
     */
    private fun getPerformanceLabel(performance: Double): String {
        return when {
            performance <= 0 -> "Poor"
            performance > 0 && performance < 20 -> "Fair"
            performance >= 20 && performance < 40 -> "Medium"
            performance >= 40 && performance < 60 -> "Good"
            performance >= 60 && performance < 80 -> "Very Good"
            performance >= 80 && performance <= 100 -> "Excellent"
            else -> "Poor"
        }
    }

    /**
     * Lower ranks are better, so 80 to 100 draws from the lowest fifth. For total 5000, step is
     * 1000, so 55 gives a rank from 2000 to 2999 and 90 gives one from 0 to 999, since nextInt
     * excludes its upper bound.
     */
    private fun getRank(performance: Double, total: Int): Int {
        // each performance band picks a random rank within its fifth of the total
        val step = total * 20 / 100
        // A zero or negative percentage can occur when penalties outweigh correct answers. It gets
        // the worst rank, which is the total itself.
        if (performance <= 0) {
            return total
        }
        return when {
            performance > 0 && performance < 20 -> Random.nextInt(total - step, total)
            performance >= 20 && performance < 40 -> Random.nextInt(total - step * 2, total - step)
            performance >= 40 && performance < 60 -> Random.nextInt(total - step * 3, total - step * 2)
            performance >= 60 && performance < 80 -> Random.nextInt(total - step * 4, total - step * 3)
            performance >= 80 && performance <= 100 -> Random.nextInt(total - step * 5, total - step * 4)
            else -> 0
        }
    }

    private fun showResults() {
        // get attempted
        val attempted = itemQuestion.filter { it.answerSelected.isNotEmpty() }
        val unAttempt = itemQuestion.size - attempted.size
        // get correct
        val correctAttempt = attempted.filter {
            // The stored answer is a letter. It is mapped to that option's text and compared with
            // the selected text, and any letter other than A, B or C maps to option D.
            val answer: String =
                when (it.answer.uppercase(Locale.getDefault())) {
                    "A" -> it.optionA
                    "B" -> it.optionB
                    "C" -> it.optionC
                    else -> it.optionD
                }
            answer == it.answerSelected
        }
        val incorrectAttempt = attempted.size - correctAttempt.size

        // Each wrong answer costs a quarter mark and an unattempted one costs nothing, so 6
        // correct and 2 wrong give 6 - 0.5 = 5.5.
        val score = correctAttempt.size - incorrectAttempt * 0.25
        // This is the percentage of the maximum score, so 5.5 out of 10 questions gives 55.0. With
        // no questions it computes 0.0 divided by zero, giving NaN, which reaches the else branch
        // of both helpers.
        val performance = (score * 100) / itemQuestion.size

        // Total ranks between 4000 and 6000
        val total = Random.nextInt(4000, 6000)

        mBinding.unAttemptMark.text = unAttempt.toString()
        mBinding.attemptMark.text = attempted.size.toString()
        mBinding.correctMark.text = correctAttempt.size.toString()
        mBinding.incorrectMark.text = incorrectAttempt.toString()
        mBinding.score.text = score.toString()
        mBinding.scoreLabel.text = itemQuestion.size.toString()
        mBinding.performance.text = getPerformanceLabel(performance)
        mBinding.rank.text = getRank(performance, total).toString()
        mBinding.rankLabel.text = total.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = QuizResultBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupHomeButton()
        setAppTitle("Quiz Result")

        // A missing extra gives an empty list instead of a null.
        itemQuestion = intent.getParcelableArrayListExtra("QUESTIONS") ?: arrayListOf()

        // get results
        showResults()

        // RE ATTEMPT
        mBinding.actionReAttempt.setOnClickListener {
            val intent = Intent(this@QuizResultActivity, QuizNewActivity::class.java).apply {
                putParcelableArrayListExtra("QUESTIONS", itemQuestion)
            }
            startActivity(intent)
            // Finishing here keeps the result screen off the back stack once the user moves on.
            finish()
        }

        // VIEW SOLUTION
        mBinding.actionViewSolution.setOnClickListener {
            val intent = Intent(this@QuizResultActivity, QuizSolutionActivity::class.java).apply {
                putParcelableArrayListExtra("QUESTIONS", itemQuestion)
            }
            startActivity(intent)
            finish()
        }

        setupBannerAd()
        setupMediumAd()
    }
}
