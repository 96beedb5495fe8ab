/*
 * Shows one multiple-choice quiz question with up to four answers and a medium ad, and reports the
 * picked answer. Companion.newInstance stores the question in the argument Bundle under
 * questionKey and sets the listener directly. onCreate reads the question back and, if no listener
 * is set, asks a parent QuizFragment for one. onViewCreated binds the texts, hides empty options
 * and routes every answer tap to highlightAnswer, which notifies the listener and colours the
 * answers. setUserVisibleHint animates the bound views in, and findCachedView keeps an id-to-view
 * map that lives until onDestroyView clears it.
 */
package com.coding.dmr.quiz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.coding.dmr.c.R;
import com.coding.dmr.c.ViewIds;
import com.coding.dmr.helper.Helpers.AdFactory;
import com.coding.dmr.quiz.model.QuizQuestion;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * This is the fragment that displays the questions and their answers for the quiz.
 */
public final class QuestionFragment extends Fragment {
    /**
     * Map from view id to view, created on first use by findCachedView and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Single shared factory instance; newInstance on it builds a fragment with both its listener
     * and its question set.
     */
    public static final Companion factory = new Companion();
    /**
     * Read from the arguments in onCreate. onViewCreated dereferences it without a check, so the
     * arguments must hold a question under questionKey before the view is made.
     */
    private QuizQuestion question;
    /**
     * Set through newInstance. A fragment the system recreates from its arguments takes it from
     * the QuizFragment that holds its pager, in onCreate.
     */
    private QuizListener quizListener;
    /**
     * Bundle key written by newInstance and read by onCreate; both read this one field, so the two
     * sides stay in step.
     */
    private final String questionKey = "QUESTION";
    /**
     * Filled with the four answer TextViews in onViewCreated and emptied in onDestroyView, so each
     * new view starts again from four entries.
     */
    private final ArrayList<View> answerViews = new ArrayList<>();
    /**
     * These five fields are set in onViewCreated and read by setUserVisibleHint; they stay null
     * until the first view exists, and the hint then skips them.
     */
    private TextView questionView;
    private RelativeLayout optionALayout;
    private RelativeLayout optionBLayout;
    private RelativeLayout optionCLayout;
    private RelativeLayout optionDLayout;
    /**
     * Kept across view recreation, so it is destroyed when onViewCreated replaces it and again in
     * onDestroy.
     */
    private AdView adView;

    public QuestionFragment() {
        super();
    }

    /**
     * Does nothing unless the tapped view is a TextView. It relies on each answer view carrying a
     * tag of A to D; all four backgrounds are cleared first so marks from an earlier tap do not
     * remain.
     */
    private final void highlightAnswer(View option) {
        if (option instanceof TextView) {
            TextView answer_a = (TextView) this.findCachedView(ViewIds.answerA);
            Intrinsics.checkNotNullExpressionValue(answer_a, "answer_a");
            answer_a.setBackground(null);
            TextView answer_b = (TextView) this.findCachedView(ViewIds.answerB);
            Intrinsics.checkNotNullExpressionValue(answer_b, "answer_b");
            answer_b.setBackground(null);
            TextView answer_c = (TextView) this.findCachedView(ViewIds.answerC);
            Intrinsics.checkNotNullExpressionValue(answer_c, "answer_c");
            answer_c.setBackground(null);
            TextView answer_d = (TextView) this.findCachedView(ViewIds.answerD);
            Intrinsics.checkNotNullExpressionValue(answer_d, "answer_d");
            answer_d.setBackground(null);

            // With a listener the pick is reported once and all four answers stop taking taps.
            // Without one, nothing is reported and the answers stay clickable, so a later tap
            // clears and redraws the marks.
            QuizListener listener = this.quizListener;
            if (listener != null) {
                listener.onAnswerSelected(this.question.getId(), ((TextView) option).getTag().toString());
                answer_a.setClickable(false);
                answer_b.setClickable(false);
                answer_c.setClickable(false);
                answer_d.setClickable(false);
            }

            Drawable background;
            // The tapped view gets the right drawable when the question's answer equals its tag
            // ignoring case, else the wrong one. For example, tag "B" with answer "b" is marked
            // right. A tag outside A to D leaves its background cleared.
            switch (((TextView) option).getTag().toString()) {
                case "A" :
                    background = ContextCompat.getDrawable(((TextView) option).getContext(), StringsKt.equals(this.question != null ? this.question.getAnswer() : null, "A", true) ? R.drawable.shadow_question_right : R.drawable.shadow_question_wrong);
                    ((TextView) option).setBackground(background);
                    break;
                case "B" :
                    background = ContextCompat.getDrawable(((TextView) option).getContext(), StringsKt.equals(this.question != null ? this.question.getAnswer() : null, "B", true) ? R.drawable.shadow_question_right : R.drawable.shadow_question_wrong);
                    ((TextView) option).setBackground(background);
                    break;
                case "C" :
                    background = ContextCompat.getDrawable(((TextView) option).getContext(), StringsKt.equals(this.question != null ? this.question.getAnswer() : null, "C", true) ? R.drawable.shadow_question_right : R.drawable.shadow_question_wrong);
                    ((TextView) option).setBackground(background);
                    break;
                case "D" :
                    background = ContextCompat.getDrawable(((TextView) option).getContext(), StringsKt.equals(this.question != null ? this.question.getAnswer() : null, "D", true) ? R.drawable.shadow_question_right : R.drawable.shadow_question_wrong);
                    ((TextView) option).setBackground(background);
            }

            // Always mark the correct answer as right as well
            String correctAnswer = String.valueOf(this.question != null ? this.question.getAnswer() : null);
            // String.valueOf turns a missing answer into "null", which matches no case. The index
            // therefore stays -1, and the default branch returns with only the tapped view marked.
            byte answerIndex = -1;
            // This comparison is case-sensitive, unlike the one above, so a lowercase correct
            // answer stays at -1.
            switch (correctAnswer) {
                case "A" :
                    answerIndex = 0;
                    break;
                case "B" :
                    answerIndex = 1;
                    break;
                case "C" :
                    answerIndex = 2;
                    break;
                case "D" :
                    answerIndex = 3;
            }

            // Example: the answer is "C" and the user tapped A. A was marked wrong above, and here
            // C is marked right. When the tapped view is the correct one, it simply gets the right
            // drawable a second time.
            TextView rightView;
            Context context;
            switch (answerIndex) {
                case 0 :
                    rightView = (TextView) this.findCachedView(ViewIds.answerA);
                    Intrinsics.checkNotNullExpressionValue(rightView, "answer_a");
                    context = ((TextView) option).getContext();
                    break;
                case 1 :
                    rightView = (TextView) this.findCachedView(ViewIds.answerB);
                    Intrinsics.checkNotNullExpressionValue(rightView, "answer_b");
                    context = ((TextView) option).getContext();
                    break;
                case 2 :
                    rightView = (TextView) this.findCachedView(ViewIds.answerC);
                    Intrinsics.checkNotNullExpressionValue(rightView, "answer_c");
                    context = ((TextView) option).getContext();
                    break;
                case 3 :
                    rightView = (TextView) this.findCachedView(ViewIds.answerD);
                    Intrinsics.checkNotNullExpressionValue(rightView, "answer_d");
                    context = ((TextView) option).getContext();
                    break;
                default :
                    return;
            }

            // The drawable is loaded with the tapped view's context, which was taken in every case
            // that reaches this line.
            rightView.setBackground(ContextCompat.getDrawable(context, R.drawable.shadow_question_right));
        }

    }

    /**
     * These static helpers give the Companion and the click listeners access to the private
     * listener field, highlightAnswer and the key.
     */
    public static final void setQuizListener(QuestionFragment fragment, QuizListener listener) {
        fragment.quizListener = listener;
    }

    public static final void onOptionClicked(QuestionFragment fragment, View it) {
        fragment.highlightAnswer(it);
    }

    public static final String getQuestionKey(QuestionFragment fragment) {
        return fragment.questionKey;
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows the ad, binds the question and its answers and wires up the answer clicks.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // findCachedView searches getView(). If no container is found, adView becomes null and no
        // ad is shown.
        LinearLayout container = (LinearLayout) this.findCachedView(ViewIds.adContainer);
        // A view made again for the same fragment replaces the ad of the view before it.
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = container != null ? AdFactory.INSTANCE.createMediumAd(container) : null;

        TextView questionText = (TextView) view.findViewById(R.id.question);
        TextView answer_a = (TextView) view.findViewById(R.id.answer_a);
        TextView answer_b = (TextView) view.findViewById(R.id.answer_b);
        TextView answer_c = (TextView) view.findViewById(R.id.answer_c);
        TextView answer_d = (TextView) view.findViewById(R.id.answer_d);
        this.answerViews.add(answer_a);
        this.answerViews.add(answer_b);
        this.answerViews.add(answer_c);
        this.answerViews.add(answer_d);
        Intrinsics.checkNotNullExpressionValue(questionText, "textQuestion");
        // String.valueOf shows a null question text as the word "null".
        questionText.setText(String.valueOf(this.question.getQuestion()));

        Intrinsics.checkNotNullExpressionValue(answer_a, "textAnswer_a");
        answer_a.setText(String.valueOf(this.question.getOptionA()));

        Intrinsics.checkNotNullExpressionValue(answer_b, "textAnswer_b");
        answer_b.setText(String.valueOf(this.question.getOptionB()));

        Intrinsics.checkNotNullExpressionValue(answer_c, "textAnswer_c");
        answer_c.setText(String.valueOf(this.question.getOptionC()));

        Intrinsics.checkNotNullExpressionValue(answer_d, "textAnswer_d");
        answer_d.setText(String.valueOf(this.question.getOptionD()));

        this.questionView = questionText;
        // These rows are kept so they can be hidden below and animated in by setUserVisibleHint.
        this.optionALayout = (RelativeLayout) view.findViewById(R.id.select_a);
        this.optionBLayout = (RelativeLayout) view.findViewById(R.id.select_b);
        this.optionCLayout = (RelativeLayout) view.findViewById(R.id.select_c);
        this.optionDLayout = (RelativeLayout) view.findViewById(R.id.select_d);

        // Hide options that have no text
        if (this.question.getOptionA() == null || StringsKt.equals(this.question.getOptionA().toString(), "", true) || StringsKt.equals(this.question.getOptionA().toString(), "null", true)) {
            // An option counts as empty when it is null, "", or "null" in any case. A GONE row
            // takes no space and setUserVisibleHint skips animating it.
            RelativeLayout layoutA = this.optionALayout;
            if (layoutA != null) {
                layoutA.setVisibility(View.GONE);
            }
        }

        // Each option is tested on its own, so any mix of the four rows can end up hidden.
        if (this.question.getOptionB() == null || StringsKt.equals(this.question.getOptionB().toString(), "", true) || StringsKt.equals(this.question.getOptionB().toString(), "null", true)) {
            RelativeLayout layoutB = this.optionBLayout;
            if (layoutB != null) {
                layoutB.setVisibility(View.GONE);
            }
        }

        if (this.question.getOptionC() == null || StringsKt.equals(this.question.getOptionC().toString(), "", true) || StringsKt.equals(this.question.getOptionC().toString(), "null", true)) {
            RelativeLayout layoutC = this.optionCLayout;
            if (layoutC != null) {
                layoutC.setVisibility(View.GONE);
            }

        }

        // If all four options are empty, every row is hidden and only the question shows.
        if (this.question.getOptionD() == null || StringsKt.equals(this.question.getOptionD().toString(), "", true) || StringsKt.equals(this.question.getOptionD().toString(), "null", true)) {
            RelativeLayout layoutD = this.optionDLayout;
            if (layoutD != null) {
                layoutD.setVisibility(View.GONE);
            }
        }

        ((TextView) view.findViewById(R.id.answer_a)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                QuestionFragment fragment = QuestionFragment.this;
                Intrinsics.checkNotNullExpressionValue(clicked, "it");
                QuestionFragment.onOptionClicked(fragment, clicked);
            }

        });
        ((TextView) view.findViewById(R.id.answer_b)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                QuestionFragment fragment = QuestionFragment.this;
                Intrinsics.checkNotNullExpressionValue(clicked, "it");
                QuestionFragment.onOptionClicked(fragment, clicked);
            }

        });
        ((TextView) view.findViewById(R.id.answer_c)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                QuestionFragment fragment = QuestionFragment.this;
                Intrinsics.checkNotNullExpressionValue(clicked, "it");
                QuestionFragment.onOptionClicked(fragment, clicked);
            }

        });
        ((TextView) view.findViewById(R.id.answer_d)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                QuestionFragment fragment = QuestionFragment.this;
                Intrinsics.checkNotNullExpressionValue(clicked, "it");
                QuestionFragment.onOptionClicked(fragment, clicked);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, question stays null and onViewCreated cannot bind it.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.question = (QuizQuestion) arguments.getParcelable(this.questionKey);
        }
        // The listener field is set only by newInstance and is not saved in the Bundle. A fragment
        // rebuilt by the system therefore gets it here, and only when its parent is a
        // QuizFragment; otherwise it stays null.
        if (this.quizListener == null && this.getParentFragment() instanceof QuizFragment) {
            this.quizListener = ((QuizFragment) this.getParentFragment()).getAnswerListener();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    /**
     * Releases the ad view before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (this.adView != null) {
            // Released here rather than in onDestroyView; a view made again releases the ad of the
            // view before it in onViewCreated.
            this.adView.destroy();
            this.adView = null;
        }
        super.onDestroy();
    }

    /**
     * Called when the fragment's view is destroyed; drops the cached views.
     */
    @Override
    public void onDestroyView() {
        // Cached views belong to the hierarchy being torn down. Without clearing, findCachedView
        // would keep handing them out after a new view is made.
        super.onDestroyView();
        clearViewCache();
        this.answerViews.clear();
    }

    /**
     * Animates the question and the visible options in when the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can call this before the view exists; the view fields are then null and nothing
        // animates. The question and options B and D slide in from the left, while A and C slide
        // in from the right. getContext() must be non-null here, or checkNotNull throws.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (this.questionView != null) {
                TextView questionText = this.questionView;
                Intrinsics.checkNotNull(questionText);

                // Hidden views are not animated.
                if (questionText.getVisibility() == View.VISIBLE) {
                    Context context = this.getContext();
                    Intrinsics.checkNotNull(context);

                    questionText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_left));
                }
            }

            if (this.optionALayout != null) {
                RelativeLayout layoutA = this.optionALayout;
                Intrinsics.checkNotNull(layoutA);

                if (layoutA.getVisibility() == View.VISIBLE) {
                    Context contextA = this.getContext();
                    Intrinsics.checkNotNull(contextA);

                    layoutA.startAnimation(AnimationUtils.loadAnimation(contextA, R.anim.in_from_right));
                }
            }

            if (this.optionBLayout != null) {
                RelativeLayout layoutB = this.optionBLayout;
                Intrinsics.checkNotNull(layoutB);

                if (layoutB.getVisibility() == View.VISIBLE) {
                    Context contextB = this.getContext();
                    Intrinsics.checkNotNull(contextB);

                    layoutB.startAnimation(AnimationUtils.loadAnimation(contextB, R.anim.in_from_left));
                }
            }

            if (this.optionCLayout != null) {
                RelativeLayout layoutC = this.optionCLayout;
                Intrinsics.checkNotNull(layoutC);

                if (layoutC.getVisibility() == View.VISIBLE) {
                    Context contextC = this.getContext();
                    Intrinsics.checkNotNull(contextC);

                    layoutC.startAnimation(AnimationUtils.loadAnimation(contextC, R.anim.in_from_right));
                }
            }

            if (this.optionDLayout != null) {
                RelativeLayout layoutD = this.optionDLayout;
                Intrinsics.checkNotNull(layoutD);

                if (layoutD.getVisibility() == View.VISIBLE) {
                    Context contextD = this.getContext();
                    Intrinsics.checkNotNull(contextD);

                    layoutD.startAnimation(AnimationUtils.loadAnimation(contextD, R.anim.in_from_left));
                }
            }
        }

    }

    /**
     * Only the entries are removed; the map itself is kept and reused by findCachedView.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Builds the map on first call and keys it by the boxed id. On a miss it searches getView(),
     * returning null without caching when there is no view. A null from findViewById is stored,
     * but get returns null for it, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result;
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            result = found;
            this.viewCache.put(id, found);
            return result;

        } else {
            result = cached;
        }

        return result;
    }

    public static final class Companion {
        /**
         * Both parameters must be non-null, or checkNotNullParameter throws. The question goes
         * into the Bundle and survives recreation, while the listener lives only in the field;
         * onCreate recovers it from the parent fragment.
         */
        public final QuestionFragment newInstance(QuizListener onQuizListener, QuizQuestion question) {
            Intrinsics.checkNotNullParameter(onQuizListener, "onQuizListener");
            Intrinsics.checkNotNullParameter(question, "question");
            QuestionFragment fragment = new QuestionFragment();
            QuestionFragment.setQuizListener(fragment, onQuizListener);
            Bundle arguments = new Bundle();
            String key = QuestionFragment.getQuestionKey(fragment);
            arguments.putParcelable(key, question);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * A private constructor, so factory is the only Companion instance.
         */
        private Companion() {
        }
    }
}
