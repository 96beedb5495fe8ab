/*
 * A question or option entry with display text, a kind and a position label. Equality and hashing
 * cover all three fields and tolerate nulls.
 */
package com.coding.dmr.quiz.model;

import kotlin.jvm.internal.Intrinsics;

public final class QuizItem {
    private String title;
    private QuizItemType type;
    private String position;
    public QuizItem(String title, QuizItemType type, String position) {
        this.title = title;
        this.type = type;
        this.position = position;
    }

    /**
     * This returns the position string, not the title.
     */
    public final String getLabel() {
        return position;
    }

    public final String getText() {
        return this.title;
    }

    public final QuizItemType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {

        if (this != obj) {
            if (obj instanceof QuizItem) {
                QuizItem it = (QuizItem) obj;
                // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal.
                if (Intrinsics.areEqual(this.title, it.title) && Intrinsics.areEqual(this.type, it.type) && Intrinsics.areEqual(this.position, it.position)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int titleHash;
        String title = this.title;
        int typeHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }
        // The hash is (h(title)*31 + h(type))*31 + h(position), with null counting as 0. For
        // example, a null title, null type and position "A" give 0*31, then (0+0)*31 = 0, then 0 +
        // 65 = 65.
        int withTitle = titleHash * 31;
        QuizItemType type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        int withType = (withTitle + typeHash) * 31;
        String position = this.position;
        int positionHash = 0;
        if (position != null) {
            positionHash = position.hashCode();
        }
        return withType + positionHash;
    }

    @Override
    public String toString() {
        // The printed name differs from the class name, so a search by class name will not find
        // this text in logs.
        return "QuestionModel(title=" + this.title + ", type=" + this.type + ", position=" + this.position + ")";
    }
}
