/*
 * Turns an already inflated home menu view tree, whose root must be a CoordinatorLayout, into an
 * object with typed references to its eight menu cards. The static bind looks up 26 child ids in a
 * fixed order, and each lookup runs only if the one before it found its view. Only when every
 * lookup succeeds does bind cast the root and call the private constructor. The first id that
 * comes back null ends the walk, and its resource name goes into a NullPointerException. There is
 * no inflate method, so the caller inflates the layout and passes its root in.
 */
package com.coding.dmr.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.coding.dmr.c.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and in every instance
 * each card field holds a view that passed a non-null check.
 */
public final class HomeMenuBinding {
    /**
     * Holds the card found under R.id.action_chat.
     */
    public final CardView chatCard;
    public final CardView iqsCard;
    /**
     * Holds the card found under R.id.action_more_apps; the field name and the id spelling differ.
     */
    public final CardView moreAppsCard;
    public final CardView programsCard;
    public final CardView quizCard;
    public final CardView rateCard;
    public final CardView settingCard;
    /**
     * Holds the card found under R.id.action_tutorials, the last of the eight card lookups in
     * bind.
     */
    public final CardView tutorialsCard;

    /**
     * Parameters follow bind's lookup order: root, eight cards, ad layout, eight icons, toolbar,
     * eight labels. Only the eight cards are assigned to fields. A new required view needs both a
     * parameter here and an argument at the matching position in bind's constructor call.
     */
    private HomeMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView chatCard,
            @NonNull CardView iqsCard, @NonNull CardView moreAppsCard, @NonNull CardView programsCard,
            @NonNull CardView quizCard, @NonNull CardView rateCard, @NonNull CardView settingCard,
            @NonNull CardView tutorialsCard, @NonNull LinearLayout adsViewLayout, @NonNull ImageView ivChat,
            @NonNull ImageView ivIqs, @NonNull ImageView ivMoreApp, @NonNull ImageView ivPrograms,
            @NonNull ImageView ivQuiz, @NonNull ImageView ivRate, @NonNull ImageView ivSetting,
            @NonNull ImageView ivTutorial, @NonNull Toolbar toolbar, @NonNull TextView tvChat,
            @NonNull TextView tvIqs, @NonNull TextView tvMoreApp, @NonNull TextView tvPrograms,
            @NonNull TextView tvQuiz, @NonNull TextView tvRate, @NonNull TextView tvSetting,
            @NonNull TextView tvTutorials) {
        this.chatCard = chatCard;
        this.iqsCard = iqsCard;
        this.moreAppsCard = moreAppsCard;
        this.programsCard = programsCard;
        this.quizCard = quizCard;
        this.rateCard = rateCard;
        this.settingCard = settingCard;
        this.tutorialsCard = tutorialsCard;
    }

    /**
     * Requires the root of the home menu layout. findViewById searches that view and its
     * descendants, so passing a parent or a child of the root finds the wrong views or none.
     */
    @NonNull
    public static HomeMenuBinding bind(@NonNull View view) {
        // id is set to each id before its lookup, so whenever a lookup fails, id names exactly
        // that view; seeding it here covers a missing chat card.
        int id = R.id.action_chat;
        // findViewById is generic, so if the view under this id exists but is not a CardView, the
        // assignment throws ClassCastException instead of reaching the null check.
        CardView chatCard = view.findViewById(R.id.action_chat);
        if (chatCard != null) {
            // The same step repeats for every later view: record the id, look it up, and go one
            // level deeper only on non-null.
            id = R.id.action_iqs;
            CardView iqsCard = view.findViewById(R.id.action_iqs);
            if (iqsCard != null) {
                id = R.id.action_more_apps;
                CardView moreAppsCard = view.findViewById(R.id.action_more_apps);
                if (moreAppsCard != null) {
                    id = R.id.action_programs;
                    CardView programsCard = view.findViewById(R.id.action_programs);
                    if (programsCard != null) {
                        id = R.id.action_quiz;
                        CardView quizCard = view.findViewById(R.id.action_quiz);
                        if (quizCard != null) {
                            id = R.id.action_rate;
                            CardView rateCard = view.findViewById(R.id.action_rate);
                            if (rateCard != null) {
                                id = R.id.action_setting;
                                CardView settingCard = view.findViewById(R.id.action_setting);
                                if (settingCard != null) {
                                    id = R.id.action_tutorials;
                                    CardView tutorialsCard = view.findViewById(R.id.action_tutorials);
                                    if (tutorialsCard != null) {
                                        // The ad layout, icons, toolbar and labels below must all
                                        // be present for bind to succeed, even though the object
                                        // keeps only the cards.
                                        id = R.id.adsViewLayout;
                                        LinearLayout adsViewLayout = view.findViewById(R.id.adsViewLayout);
                                        if (adsViewLayout != null) {
                                            id = R.id.iv_chat;
                                            ImageView ivChat = view.findViewById(R.id.iv_chat);
                                            if (ivChat != null) {
                                                id = R.id.iv_iqs;
                                                ImageView ivIqs = view.findViewById(R.id.iv_iqs);
                                                if (ivIqs != null) {
                                                    id = R.id.iv_more_app;
                                                    ImageView ivMoreApp = view.findViewById(R.id.iv_more_app);
                                                    if (ivMoreApp != null) {
                                                        id = R.id.iv_programs;
                                                        ImageView ivPrograms = view.findViewById(R.id.iv_programs);
                                                        if (ivPrograms != null) {
                                                            id = R.id.iv_quiz;
                                                            ImageView ivQuiz = view.findViewById(R.id.iv_quiz);
                                                            if (ivQuiz != null) {
                                                                id = R.id.iv_rate;
                                                                ImageView ivRate = view.findViewById(R.id.iv_rate);
                                                                if (ivRate != null) {
                                                                    id = R.id.iv_setting;
                                                                    ImageView ivSetting = view.findViewById(R.id.iv_setting);
                                                                    if (ivSetting != null) {
                                                                        id = R.id.iv_tutorial;
                                                                        ImageView ivTutorial = view.findViewById(R.id.iv_tutorial);
                                                                        if (ivTutorial != null) {
                                                                            // This looks up R.id.toolbar inside the menu tree;
                                                                            // HomeToolbarBinding uses a different id,
                                                                            // R.id.toolbar_home.
                                                                            id = R.id.toolbar;
                                                                            Toolbar toolbar = view.findViewById(R.id.toolbar);
                                                                            if (toolbar != null) {
                                                                                id = R.id.tv_chat;
                                                                                TextView tvChat = view.findViewById(R.id.tv_chat);
                                                                                if (tvChat != null) {
                                                                                    id = R.id.tv_iqs;
                                                                                    TextView tvIqs = view.findViewById(R.id.tv_iqs);
                                                                                    if (tvIqs != null) {
                                                                                        id = R.id.tv_more_app;
                                                                                        TextView tvMoreApp = view.findViewById(R.id.tv_more_app);
                                                                                        if (tvMoreApp != null) {
                                                                                            id = R.id.tv_programs;
                                                                                            TextView tvPrograms = view.findViewById(R.id.tv_programs);
                                                                                            if (tvPrograms != null) {
                                                                                                id = R.id.tv_quiz;
                                                                                                TextView tvQuiz = view.findViewById(R.id.tv_quiz);
                                                                                                if (tvQuiz != null) {
                                                                                                    id = R.id.tv_rate;
                                                                                                    TextView tvRate = view.findViewById(R.id.tv_rate);
                                                                                                    if (tvRate != null) {
                                                                                                        id = R.id.tv_setting;
                                                                                                        TextView tvSetting = view.findViewById(R.id.tv_setting);
                                                                                                        if (tvSetting != null) {
                                                                                                            id = R.id.tv_tutorials;
                                                                                                            TextView tvTutorials = view.findViewById(R.id.tv_tutorials);
                                                                                                            if (tvTutorials != null) {
                                                                                                                // This is reached only after all 26 lookups returned
                                                                                                                // non-null. The root cast runs last, so a missing
                                                                                                                // child is reported before a wrong root type; a root
                                                                                                                // that is not a CoordinatorLayout throws
                                                                                                                // ClassCastException here.
                                                                                                                return new HomeMenuBinding((CoordinatorLayout) view,
                                                                                                                        chatCard, iqsCard, moreAppsCard, programsCard, quizCard,
                                                                                                                        rateCard, settingCard, tutorialsCard, adsViewLayout,
                                                                                                                        ivChat, ivIqs, ivMoreApp, ivPrograms, ivQuiz, ivRate,
                                                                                                                        ivSetting, ivTutorial, toolbar, tvChat, tvIqs,
                                                                                                                        tvMoreApp, tvPrograms, tvQuiz, tvRate, tvSetting,
                                                                                                                        tvTutorials);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check ends up here, and only the first missing view is reported. Example: if
        // every card and the ad layout are found but iv_chat is not, id was last set to
        // R.id.iv_chat, so the message ends with the resource name "…:id/iv_chat".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
