/*
 * Quiz landing screen: sets the title and home button, shows a banner ad, and its start button
 * opens QuizNewActivity. The launch intent carries no "QUESTIONS" extra, so QuizNewActivity draws
 * its own 15 questions from the database.
 */
package com.coding.dmr.c.ux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.coding.dmr.app.databinding.ActivityQuizHomeBinding;
import com.coding.dmr.base.BaseAdActivity;

public final class QuizHomeActivity extends BaseAdActivity {

    private ActivityQuizHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityQuizHomeBinding.inflate(QuizHomeActivity.this.getLayoutInflater());
        setContentView(binding.getRoot());

        setupHomeButton();
        setAppTitle("Quiz");
        setupBannerAd();

        binding.startQuizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QuizHomeActivity.this, QuizNewActivity.class));
            }
        });
    }
}
