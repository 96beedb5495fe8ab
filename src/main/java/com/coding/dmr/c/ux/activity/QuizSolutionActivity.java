/*
 * Displays the worked solutions for the quiz questions passed in the launching intent's
 * "QUESTIONS" parcelable list. It binds them to a SolutionAdapter in the layout's recycler view
 * and then adds a banner ad.
 */
package com.coding.dmr.c.ux.activity;

import android.os.Bundle;

import com.coding.dmr.app.databinding.QuizSolutionBinding;
import com.coding.dmr.adapter.SolutionAdapter;
import com.coding.dmr.base.BaseAdActivity;
import com.coding.dmr.quiz.model.QuizQuestion;

import java.util.ArrayList;

public final class QuizSolutionActivity extends BaseAdActivity {

    private QuizSolutionBinding binding;

    private SolutionAdapter adapter;
    private ArrayList<QuizQuestion> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = QuizSolutionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<QuizQuestion> extraQuestions = getIntent().getParcelableArrayListExtra("QUESTIONS");
        // A missing extra becomes an empty list, so the adapter always receives a non-null list
        // and just shows nothing.
        questions = (extraQuestions == null) ? new ArrayList<>() : extraQuestions;

        setupRecycler();
        setupBannerAd();
    }

    private void setupRecycler() {
        setupHomeButton();
        setAppTitle("Quiz Solution");
        adapter = new SolutionAdapter(questions);
        binding.recyclerView.setAdapter(adapter);
    }

}
