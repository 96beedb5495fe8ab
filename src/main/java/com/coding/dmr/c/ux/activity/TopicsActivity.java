/*
 * Lists the topics stored in the app database in a recycler view through a TopicsAdapter, and sets
 * up the home button.
 */
package com.coding.dmr.c.ux.activity;

import android.os.Bundle;

import com.coding.dmr.app.databinding.TopicsBinding;
import com.coding.dmr.adapter.TopicsAdapter;
import com.coding.dmr.base.BaseAdActivity;
import com.coding.dmr.quiz.model.Topic;

import java.util.ArrayList;

public final class TopicsActivity extends BaseAdActivity {

    private ArrayList<Topic> items;
    private TopicsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TopicsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Copies the database result into a new list owned by this activity before handing it to
        // the adapter.
        items = new ArrayList<>(getDataBase().getTopics());

        binding.recyclerView.setAdapter(new TopicsAdapter(items));

        setupHomeButton();
    }
}
