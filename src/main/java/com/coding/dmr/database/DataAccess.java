/*
 * Reads quiz content, topics, pages, app entries, rating rows and settings from the app's SQLite
 * database, and writes column changes back into it. The constructor gets a read-write handle
 * through DatabaseHelper, which also copies the bundled database on first use. Every read method
 * runs one query on that handle and maps columns by name into a model object. It then closes the
 * cursor and returns a list, which is empty when nothing matches, or a single object, which is
 * null when no row exists. updateRows is the only method that writes.
 */
package com.coding.dmr.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.coding.dmr.quiz.model.AppEntry;
import com.coding.dmr.quiz.model.Page;
import com.coding.dmr.quiz.model.QuizQuestion;
import com.coding.dmr.quiz.model.DatabaseItem;
import com.coding.dmr.quiz.model.Setting;
import com.coding.dmr.quiz.model.Topic;
import com.coding.dmr.quiz.model.Topic2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataAccess {

    /**
     * Set once in the constructor and shared by every query and update below.
     */
    private SQLiteDatabase db;

    /**
     * openDatabase must run before getDatabase, because getDatabase only returns the handle that
     * openDatabase stores; reversing the two calls would leave db null.
     */
    private DataAccess(Context context) {
        DatabaseHelper dbHelper;
        dbHelper = new DatabaseHelper(context);
        dbHelper.openDatabase();
        db = dbHelper.getDatabase();

    }

    /**
     * Each call builds a new helper, and the helper's constructor copies the bundled database only
     * when no file exists yet, so rows changed through updateRows are kept.
     */
    public static DataAccess getInstance(Context context) {

        return new DataAccess(context);
    }



    /**
     * JulianDay turns each string into a fractional day count, and the cast truncates stime minus
     * etime toward zero, so a gap of 2.75 days gives 2 and one of -0.5 gives 0; the result is
     * positive when stime is later.
     */
    public int daysBetween(String stime, String etime) {
        String query = "Select Cast ((    JulianDay(?) - JulianDay(?)) As Integer) AS DAYS";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(stime), String.valueOf(etime)});

        // Returns on the first row, so this loop acts as an if; 0 is returned below only when the
        // cursor has no row.
        while (cursor.moveToNext()) {
            int days = cursor.getInt(cursor.getColumnIndex("DAYS"));
            cursor.close();
            return days;
        }
        cursor.close();
        return 0;
    }

    /**
     * Only rows with status '1' are returned, in a new random order on each call.
     */
    public ArrayList<AppEntry> getApps() {

        ArrayList<AppEntry> Appss = new ArrayList<>();
        String query = "SELECT * FROM `apps` WHERE `status`= '1' ORDER BY RANDOM()";
        Cursor cursor = db.rawQuery(query, null);

        AppEntry apps;
        while (cursor.moveToNext()) {

            apps = new AppEntry();

            apps.setId(cursor.getString(cursor.getColumnIndex("id")));
            apps.setImage(cursor.getString(cursor.getColumnIndex("image")));
            apps.setNameFull(cursor.getString(cursor.getColumnIndex("name_full")));
            apps.setNameSort(cursor.getString(cursor.getColumnIndex("name_sort")));
            apps.setPackageName(cursor.getString(cursor.getColumnIndex("package")));
            apps.setStatus(cursor.getString(cursor.getColumnIndex("status")));
            apps.setUpdateOn(cursor.getString(cursor.getColumnIndex("update_on")));
            Appss.add(apps);

        }
        cursor.close();
        return Appss;
    }

    /**
     * The inner join drops any page whose content_id has no matching content row, and keys is
     * taken from that content row; pages are matched on topics_id and sorted by position, with no
     * status filter.
     */
    public ArrayList<Page> getPages(int topic_id) {

        ArrayList<Page> Pagess = new ArrayList<>();
        String query1 = "SELECT P.page_id,P.topics_id,P.position,P.content,P.content_id,P.status,P.update_on,C.keys FROM `pages` AS P inner join `content` as C ON(C.content_id=P.content_id) where topics_id = '" + topic_id + "' ORDER BY `position`;";
        Cursor cursor = db.rawQuery(query1, null);

        Page pages;
        while (cursor.moveToNext()) {

            pages = new Page();
            pages.setPageId(cursor.getInt(cursor.getColumnIndex("page_id")));
            pages.setTopicsId(cursor.getInt(cursor.getColumnIndex("topics_id")));
            pages.setContent(cursor.getString(cursor.getColumnIndex("content")));
            pages.setKeys(cursor.getString(cursor.getColumnIndex("keys")));
            pages.setContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
            pages.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            pages.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            pages.setUpdateOn(cursor.getString(cursor.getColumnIndex("update_on")));
            Pagess.add(pages);

        }
        cursor.close();
        return Pagess;
    }

    /**
     * Picks up to number active questions in random order, so each call can return a different
     * set; fewer come back when fewer exist, and 0 yields an empty list.
     */
    public ArrayList<QuizQuestion> getQuizzes(int number) {

        ArrayList<QuizQuestion> Quizs = new ArrayList<>();

        String query = "SELECT * FROM `quiz` WHERE `status`= '1'  ORDER BY RANDOM() LIMIT " + number;
        Cursor cursor = db.rawQuery(query, null);

        QuizQuestion quizs;

        while (cursor.moveToNext()) {

            quizs = new QuizQuestion();

            quizs.setId(cursor.getInt(cursor.getColumnIndex("id")));
            quizs.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
            quizs.setOptionA(cursor.getString(cursor.getColumnIndex("option_a")));
            quizs.setOptionB(cursor.getString(cursor.getColumnIndex("option_b")));
            quizs.setOptionC(cursor.getString(cursor.getColumnIndex("option_c")));
            quizs.setOptionD(cursor.getString(cursor.getColumnIndex("option_d")));
            quizs.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
            quizs.setHint(cursor.getString(cursor.getColumnIndex("hint")));
            quizs.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            quizs.setUpdateOn(cursor.getString(cursor.getColumnIndex("update_on")));
            Quizs.add(quizs);

        }
        cursor.close();
        return Quizs;
    }

    /**
     * Picks the row with the highest id for this application, or null when the app has none, so
     * callers must check for null.
     */
    public DatabaseItem getLastRating(String app_id) {

        String query = "SELECT * FROM `rating` WHERE `application_id` = ? ORDER BY id DESC LIMIT 1;";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(app_id)});

        // Returns on the first and only row that LIMIT 1 allows.
        while (cursor.moveToNext()) {
            DatabaseItem Rating = new DatabaseItem();

            Rating.setId(cursor.getInt(cursor.getColumnIndex("id")));
            Rating.setApplicationId(cursor.getString(cursor.getColumnIndex("application_id")));
            Rating.setIsRating(cursor.getInt(cursor.getColumnIndex("is_rating")));
            Rating.setDayAfter(cursor.getInt(cursor.getColumnIndex("day_after")));
            Rating.setRatingTime(cursor.getString(cursor.getColumnIndex("rating_time")));
            Rating.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            Rating.setUpdateOn(cursor.getString(cursor.getColumnIndex("update_on")));

            cursor.close();
            return Rating;
        }
        cursor.close();


        return null;



    }

    /**
     * Uses the setting row with the highest id; an empty table gives null rather than defaults.
     */
    public Setting getSettings() {

        String query = "SELECT * FROM `setting` ORDER BY id DESC LIMIT 1;";
        Cursor cursor = db.rawQuery(query, null);

        while (cursor.moveToNext()) {
            Setting setting = new Setting();

            setting.setId(cursor.getInt(cursor.getColumnIndex("id")));
            setting.setNotification(cursor.getInt(cursor.getColumnIndex("notification")));
            setting.setQuiz1Enabled(cursor.getInt(cursor.getColumnIndex("quiz1")));
            setting.setQuiz1Name(cursor.getString(cursor.getColumnIndex("quiz1_name")));
            setting.setQuiz1Time(cursor.getString(cursor.getColumnIndex("quiz1_time")));
            setting.setQuiz2Enabled(cursor.getInt(cursor.getColumnIndex("quiz2")));
            setting.setQuiz2Name(cursor.getString(cursor.getColumnIndex("quiz2_name")));
            setting.setQuiz2Time(cursor.getString(cursor.getColumnIndex("quiz2_time")));
            setting.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            setting.setSoundEnabled(cursor.getInt(cursor.getColumnIndex("sound")));
            setting.setUpdateOn(cursor.getString(cursor.getColumnIndex("update_on")));

            cursor.close();
            return setting;
        }
        cursor.close();




        return null;

    }

    /**
     * Active topics in their stored position order.
     */
    public ArrayList<Topic> getTopics() {
        ArrayList<Topic> topics = new ArrayList<>();
        String query = "SELECT * FROM `topic` WHERE `status`= '1' ORDER BY `position`";
        Cursor cursor = db.rawQuery(query, null);

        Topic topic;
        while (cursor.moveToNext()) {

            topic = new Topic();
            topic.setTopicId(cursor.getInt(cursor.getColumnIndex("topic_id")));
            topic.setName(cursor.getString(cursor.getColumnIndex("name")));
            topic.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            topic.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            topic.setUpdateOn(cursor.getString(cursor.getColumnIndex("update_on")));
            topics.add(topic);

        }
        cursor.close();
        return topics;
    }

    /**
     * Active rows of the topics table that belong to topic tid, ordered by position.
     */
    public ArrayList<Topic2> getTopicItems(int tid) {

        ArrayList<Topic2> items = new ArrayList<>();
        String query = "SELECT * FROM `topics` WHERE `status`= '1' AND `topic_id` = '" + tid + "' ORDER BY `position`";
        Cursor cursor = db.rawQuery(query, null);

        Topic2 item;
        while (cursor.moveToNext()) {

            item = new Topic2();
            item.setTopicsId(cursor.getInt(cursor.getColumnIndex("topics_id")));
            item.setTopicId(cursor.getInt(cursor.getColumnIndex("topic_id")));
            item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            item.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            item.setUpdateOn(cursor.getString(cursor.getColumnIndex("update_on")));
            items.add(item);

        }
        cursor.close();
        return items;
    }

    /**
     * Sets each column in values on every row that matches all the pairs in where, and returns the
     * count of changed rows; an empty where map leaves the clause empty, which Android's update
     * treats as every row.
     */
    public long updateRows(String tableName, HashMap<String, String> values, HashMap<String, String> where) {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            contentValues.put(entry.getKey(), entry.getValue());
        }

        StringBuilder querys = new StringBuilder();
        // The array is filled in the same iteration as the clause, so the n-th placeholder always
        // lines up with the n-th value.
        String[] clauseVal = new String[where.size()];
        int pos = 0;
        for (Map.Entry<String, String> entry : where.entrySet()) {
            // Joins conditions with AND, so {status=1, id=5} becomes "status=? AND id=?" with args
            // {"1","5"}, though the order of keys follows HashMap iteration.
            if (pos > 0) querys.append(" AND ");
            querys.append(entry.getKey()).append("=?");
            clauseVal[pos] = entry.getValue();
            pos++;
        }

        // The int that db.update returns is widened to long here.
        return db.update(tableName, contentValues, querys.toString(), clauseVal);
    }
}
