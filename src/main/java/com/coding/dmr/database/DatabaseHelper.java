/*
 * Makes sure the app's database file exists by copying a bundled asset the first time, then opens
 * that file directly by path. The constructor calls prepareDatabase. When the file is missing,
 * prepareDatabase has SQLiteOpenHelper create an empty file, closes it and overwrites it with the
 * asset bytes. openDatabase must then be called before getDatabase returns anything other than
 * null. The schema comes entirely from the copied file, so onCreate adds nothing, and onUpgrade
 * only deletes the file when the version rises.
 */
package com.coding.dmr.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();
    /**
     * The folder where getReadableDatabase creates DBNAME for this app, since the copy and
     * openDatabase both rely on it.
     */
    private final String path;
    /**
     * Name the asset is saved under, separate from the asset's own name in copyDatabase; it is
     * also the name given to SQLiteOpenHelper with version 1.
     */
    private static final String DBNAME = "database5.db";
    /**
     * Filled only by openDatabase; it is a separate handle from the one SQLiteOpenHelper manages.
     */
    private SQLiteDatabase database;
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        Log.i(TAG, "DataBaseHelper");
        this.context = context;
        // Keeps the folder plus a trailing slash so that path + DBNAME rebuilds the full file
        // name.
        this.path = context.getDatabasePath(DBNAME).getParent() + "/";


        try {
            prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean databaseExists() {
        boolean bool = false;
        try {
            File dbfile = new File(path + DBNAME);
            bool = dbfile.exists();
        } catch (SQLiteException sqlre) {
        }
        return bool;
    }

    /**
     * Streams the asset in chunks until read returns -1; FileOutputStream truncates the empty file
     * that getReadableDatabase made, so the asset replaces it completely.
     */
    private void copyDatabase() throws IOException {


        String filepath = "database.db";
        InputStream databaseInput = context.getAssets().open(filepath);

        String outFileName = path + DBNAME; // open the empty db as the output stream
        OutputStream databaseOutput = new FileOutputStream(outFileName);

        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[2024];
        int length;
        while ((length = databaseInput.read(buffer)) > 0) {
            databaseOutput.write(buffer, 0, length);
        }

        // release the streams
        databaseOutput.flush();
        databaseOutput.close();
        databaseInput.close();

    }

    /**
     * Copies the bundled database from the assets when no database file exists yet, so saved rows
     * are kept.
     */
    public void prepareDatabase() throws IOException {
        // This first check only logs; the copy depends on the second check below.
        if (databaseExists()) {

            Log.v("DB Exists", "db exists");

            Log.i(TAG, "DATA BASE EXITS");
        }

        if (!databaseExists()) {

            // Creates the databases folder and an empty file so the output stream has somewhere to
            // write; close then releases the helper's handle before the file is overwritten.
            getReadableDatabase();
            try {

                close();
                copyDatabase();
            } catch (IOException e) {
                // The cause is dropped and only this message reaches the constructor, which prints
                // it.
                throw new IOException("Error copying database");
            }
        }

    }

    /**
     * Removes the file if present; the result of delete is not checked.
     */
    public void deleteDatabase() {
        File file = new File(path + DBNAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }

    /**
     * Opens by path without a create flag, so the file must already exist, which prepareDatabase
     * arranges.
     */
    public void openDatabase() {
        String dbPath = path + DBNAME;
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.i(TAG, "onCreate");
    }

    /**
     * Runs only when the stored version differs from the one passed to super, which is fixed at 1
     * here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            deleteDatabase();
        }
    }


}
