/*
 * Singleton SQLiteOpenHelper around a prebuilt database shipped in the app assets. initInstance
 * chooses the databases directory and builds the instance; the constructor calls openDataBase,
 * which copies the asset file into that directory when no database there can be opened, then opens
 * it read-write as DB. The other methods wrap query, insert, update, delete and raw SQL on DB and
 * return Cursors the caller must close. openDWDataBase opens a second file from the same directory
 * read-only into DBDW for the SelectFromDwDB and SelectDistinctFromDwDB methods. getInstance
 * returns null until initInstance has run.
 */
package net.renraria.sahifenoor.DB;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.pritevo.logApi.logError;
import net.renraria.sahifenoor.R;

@SuppressLint("SdCardPath")
public class DBclass extends SQLiteOpenHelper {
    private static DBclass instance=null;
    public static DBclass getInstance(){
        return instance;
    }
    /**
     * Each call builds a new instance and replaces the previous one.
     */
    public static void initInstance(Context context){
        String DB_PATH = null;
        if (Build.VERSION.SDK_INT >= 4.2) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        }
        else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        DBclass.DBpath=DB_PATH;
        // The database_name string resource serves both as the asset file name and as the file
        // name on disk.
        instance= new DBclass(context,DBpath,context.getString(R.string.database_name),true);
    }
    // The Android's default system path of your application database.
    static String DBpath;
    /**
     * DB is the main read-write handle and DBDW the read-only handle from openDWDataBase; each is
     * null until its open method runs.
     */
    Context context;
    SQLiteDatabase DB;
    SQLiteDatabase DBDW;
    boolean DataExit;
    String DBname;

    String[] FieldName;
    String[] FieldType;
    int Version = 1;

    public DBclass(Context context, String dbpath, String dbname, boolean dataexit) {
        // Fixed at version 1 with empty onCreate and onUpgrade: the schema comes entirely from the
        // copied asset file.
        super(context, dbname, null, 1);
        DataExit = dataexit;
        this.context = context;
        DBname = dbname;
        DBpath = dbpath;
        openDataBase();
    }

    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // By calling this method and empty database will be created into
            // the default system path
            // of your application so we are gonna be able to overwrite that
            // database with our database.
            this.getReadableDatabase().close();
            try {

                copyDataBase();

            } catch (Exception ex) {
                logError.getInstance().LogError(ex);
                // The Error is not an IOException, so openDataBase does not catch it and the
                // constructor fails.
                throw new Error("Error copying database");
            }
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void Insert(String tableName, String[] content) {
        ContentValues cv = new ContentValues();
        for (int counter = 0; counter < FieldType.length; counter++) {
            // content[i] is stored under FieldType[i], so content needs at least FieldType.length
            // entries.
            cv.put(FieldType[counter], content[counter]);
        }
        DB.insert(tableName, null, cv);
    }

    public void InsertTextType(String tableName, String[] columname, String[] content) {
        ContentValues cv = new ContentValues();
        for (int counter = 0; counter < columname.length; counter++) {
            // Names and values pair by index; content needs at least as many entries as columname.
            cv.put(columname[counter], content[counter]);
        }
        DB.insert(tableName, null, cv);
    }

    public long InsertValues(String tablename, ContentValues cv) {
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        return DB.insert(tablename, null, cv);
    }

    public void AlterTable(String tablename, String columname) {
        // Queries all rows only to learn the column set; the cursor is closed before the schema
        // changes.
        Cursor crsr = Select(tablename, null, null);
        int Clm_Id = crsr.getColumnIndex(columname);
        crsr.close();
        // Adds the column only when it is missing, so repeating the call for the same column does
        // nothing.
        if (Clm_Id == -1)
            DB.execSQL("ALTER TABLE " + tablename + " ADD COLUMN " + columname + " TEXT");

    }

    public void CreateNewTable(String NewTable) {
        DB.execSQL(NewTable);
    }

    /**
     * Sql is the WHERE clause without bind arguments; null selects every row.
     */
    public Cursor SelectDistinct(String TableName, String Sql,
                                 String[] CursorFieldName, String orderBy) {
        return DB.query(true, TableName, CursorFieldName, Sql, null,
                null, null, orderBy, null);

    }

    public Cursor Select(String TableName, String Sql,
                         String[] CursorFieldName) {
        return DB.query(TableName, CursorFieldName, Sql, null,
                null, null, null, null);

    }

    public Cursor SelectByOrderBy(String TableName, String Sql, String[] CursorFieldName, String orderBy) {
        return DB.query(TableName, CursorFieldName, Sql, null,
                null, null, orderBy);
    }

    public Cursor SelectGroupBy(String TableName, String Sql, String[] CursorFieldName, String groupByField) {
        return DB.query(TableName, CursorFieldName, Sql, null,
                groupByField, null, null);
    }

    public Cursor SelectByTable(String TableName, String Sql,
                                String[] CursorFieldName) {
        return DB.query(TableName, CursorFieldName, Sql, null,
                null, null, null, null);

    }

    /**
     * Limit is passed as SQL text, for example "10" for the first ten rows in orderBy order.
     */
    public Cursor SelectTopOrderBy(String TableName, String Sql,
                                   String[] CursorFieldName, String orderBy, String Limit) {
        return DB.query(TableName, CursorFieldName, Sql, null,
                null, null, orderBy, Limit);

    }

    public Cursor SelectFullQuery(String Sql) {
        // Runs the full SQL text with no bind arguments.
        return DB.rawQuery(Sql, null);

    }

    public void Edit(String TableName, String[] where, String sql) {
        ContentValues cv = new ContentValues();
        for (int counter = 0; counter < FieldType.length; counter++) {
            cv.put(FieldType[counter], FieldName[counter]);
        }
        DB.update(TableName, cv, sql, where);
    }

    public int Update(String TableName, ContentValues cv, String sql) {
        // Returns the number of rows changed; with null sql every row in the table is updated.
        return DB.update(TableName, cv, sql, null);
    }

    public void Delete(String TableName, String where[], String sql) {

        // The where array supplies the values for the ? placeholders in sql, in order.
        DB.delete(TableName, sql, where);

    }

    public void Delete1(String TableName, String where[], String sql) {
        DB.delete(TableName, sql, where);
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transfering bytestream.
     */
    private void copyDataBase() throws IOException {
        // Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DBname);
        // Path to the just created empty db
        String outFileName = DBpath + DBname;
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() throws SQLException {
        // Open the database
        try {
            createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the copy failed with an IOException it is only printed, and this open then throws
        // when no file exists.
        DB = SQLiteDatabase.openDatabase(DBpath + DBname, null, SQLiteDatabase.OPEN_READWRITE);
    }

    // get access to different DB for proccessing
    // except default DB which is the name of DB
    public void openDWDataBase(String DBName) throws SQLException {
        // Open the database
        try {
            // createDataBase only checks and copies the main database, not the file named DBName.
            createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        DBDW = SQLiteDatabase.openDatabase(DBpath + DBName, null, SQLiteDatabase.OPEN_READONLY);
    }

    public Cursor SelectFromDwDB(String TableName, String Sql, String[] CursorFieldName, String orderBy) {
        return DBDW.query(TableName, CursorFieldName, Sql, null,
                null, null, orderBy);
    }

    public Cursor SelectDistinctFromDwDB(String TableName, String Sql, String[] CursorFieldName, String orderBy) {
        return DBDW.query(true, TableName, CursorFieldName, Sql, null,
                null, null, orderBy, null);
    }

    /**
     * A database counts as present only if it can be opened read-write; an SQLiteException from
     * the open means absent.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(DBpath + DBname, null, SQLiteDatabase.OPEN_READWRITE);
            // Reading the version makes the opened file answer a real query before it counts as
            // valid.
            checkDB.getVersion();
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

}
