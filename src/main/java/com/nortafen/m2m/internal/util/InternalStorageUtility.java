package com.nortafen.m2m.internal.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.nortafen.m2m.internal.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

/**
 * Utility class, containing all static methods used to read, write,
 * and serialize objects within local storage
 */
public class InternalStorageUtility
{
    public static final String LOG_TAG = "TAG";

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR   = 0;

    /**
     * Writes parameter Serializable object to a
     * file with parameter name to the local 
     * storage directory
     *
     * @param context InMarket context
     * @param outputObj InMarket Serializable object
     * @param filename Name of local file to write object to
     */
    public static void writeFile(Context context, final Serializable outputObj, final String filename)
    {
        // MODE_PRIVATE replaces any existing file of this name, so each call keeps only the
        // latest object.
        try (FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE)) {
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(outputObj);
            // Closing the object stream also closes the file stream under it; on failure the
            // file stream is still closed when the try block exits.
            os.close();

            Log.verbose(LOG_TAG, "Success writing '" + filename + "' to local storage directory");
        } catch (Exception e) {
            // Every failure is logged and swallowed, so callers cannot tell a failed write from a
            // successful one.
            Log.error(LOG_TAG, "Error writing " + outputObj.getClass() + " to " + StringUtil.quote(filename) + ": " + e.getMessage());
        }
    }

    /**
     * Asynchronously writes parameter Serializable object to a
     * file with parameter name to the local storage directory
     *
     * @param context InMarket context
     * @param outputObj InMarket Serializable object
     * @param filename Name of local file to write object to
     */
    public static void writeFileAsync(final Context context, final Serializable outputObj, final String filename)
    {
        // A new thread per call, so two async writes to the same name may finish in either order.
        Thread t = new Thread()
        {
            public void run() {
                try (FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE)) {
                    ObjectOutputStream os = new ObjectOutputStream(fos);
                    os.writeObject(outputObj);
                    os.close();

                    Log.verbose(LOG_TAG, "Success writing '" + filename + "' to local storage directory");
                } catch (Exception e) {
                    // Errors end in the log only; nothing reports back to the caller.
                    Log.debugThrowable(LOG_TAG, "Error writing " + outputObj.getClass() + " to " + StringUtil.quote(filename), e);
                }
            }
        };
        t.start();
    }

    /**
     * Asynchronously reads an object from the local storage directory and
     * sends it to the handler with RESULT_SUCCESS, or the exception with RESULT_ERROR.
     */
    public static void readFileAsync(final Context context, final String filename, final Handler handler)
    {
        // The read runs on its own thread, and the handler delivers the result on its own looper.
        Thread t = new Thread()
        {
            public void run() {
                Message m;

                try (FileInputStream fis = context.openFileInput(filename)) {
                    ObjectInputStream is = new ObjectInputStream(fis);
                    Object obj = is.readObject();
                    is.close();

                    // what carries RESULT_SUCCESS and obj carries the object, which may itself be
                    // null if null was written.
                    m = Message.obtain(handler, RESULT_SUCCESS, obj);
                } catch (FileNotFoundException e) {
                    // A missing file is reported the same way as any other read error.
                    m = Message.obtain(handler, RESULT_ERROR, e);
                } catch (Exception e) {
                    m = Message.obtain(handler, RESULT_ERROR, e);
                }

                handler.sendMessage(m);
            }
        };
        t.start();
    }

    /**
     * Returns null both for a missing or unreadable file and for a stored null; callers cannot
     * tell them apart.
     */
    public static Object readFile(Context context, String filename) {

        try (FileInputStream fis = context.openFileInput(filename)) {
            ObjectInputStream is = new ObjectInputStream(fis);
            Object obj = is.readObject();
            is.close();
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null on any read failure; class and stream errors are logged, an incompatible class
     * version is not.
     */
    public static Object deserializeObject(byte[] b) {
        Object object = null;
        try {
            ObjectInputStream objectIn = new ObjectInputStream(new ByteArrayInputStream(b));
            object = objectIn.readObject();
            objectIn.close();
            return object;
        } catch (ClassNotFoundException e) {
            Log.debugThrowable(LOG_TAG, "DatabaseManager.deserializeObject", e);
        } catch (StreamCorruptedException e) {
            Log.debugThrowable(LOG_TAG, "DatabaseManager.deserializeObject", e);
        }  catch (InvalidClassException e) {
            return null;
        } catch (IOException e) {
            Log.debugThrowable(LOG_TAG, "DatabaseManager.deserializeObject", e);
        }
        // Reached only after a logged failure, when object is still null.
        return object;
    }

    /**
     * Returns the serialized bytes, or null if writing throws an IOException.
     */
    public static byte[] serializeObject(Serializable object) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOut = new ObjectOutputStream(b);
            objectOut.writeObject(object);
            objectOut.close();
            return b.toByteArray();
        } catch (IOException e) {
            Log.debugThrowable(LOG_TAG, "DatabaseManager.serializeObject", e);
        }
        return null;
    }
}
