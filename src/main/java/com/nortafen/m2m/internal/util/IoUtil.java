/*
 * Handles Java serialization to and from files and byte arrays, reading and writing stream text,
 * and two kinds of app storage: an HTML file in app-private storage and a string list in shared
 * preferences. Object reads and writes on files hold an exclusive channel lock on the file while
 * they run. Most failures are logged and returned as null or false instead of being thrown.
 * writeAdHtml and readAdHtml share one file name and go through writeString and
 * readStreamToString, while saveStatusList and getStatusList share the same preference keys.
 */
package com.nortafen.m2m.internal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.log.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.nio.channels.FileLock;
import java.util.ArrayList;

/**
 * File IO helper methods.
 */
@SuppressLint("NewApi")
public final class IoUtil {

    public static final String TAG = "inmarket."
            + IoUtil.class.getCanonicalName();

    private IoUtil() {

    }

    /**
     * Returns the one object read from file, or null when the read fails with one of the four
     * caught exception types; any other exception from the inner block is rethrown past them. The
     * "rw" RandomAccessFile is opened only for a channel that can take an exclusive lock, and
     * lock() waits for it, while reading goes through a separate FileInputStream. A missing file
     * is created empty by "rw", so the stream header read fails with an EOFException, an
     * IOException, and null comes back.
     */
    public static Object readObjectFromFile(final File file) {
        RandomAccessFile randomAccessFile = null;
        FileLock lock = null;
        FileInputStream inputStream = null;
        ObjectInputStream objectStream = null;
        try {
            final Object result;
            try {
                randomAccessFile = new RandomAccessFile(file, "rw");
                inputStream = new FileInputStream(file);
                lock = randomAccessFile.getChannel().lock();
                objectStream = new ObjectInputStream(inputStream);
                result = objectStream.readObject();
            } catch (final Throwable e) {
                // close whatever was opened, then let the outer handlers deal with the failure
                if (objectStream != null) {
                    objectStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
                if (lock != null && lock.isValid()) {
                    lock.release();
                }
                throw e;
            }
            objectStream.close();
            inputStream.close();
            randomAccessFile.close();
            // Closing randomAccessFile closes its channel, which invalidates the lock, so this
            // isValid() check keeps release() from throwing ClosedChannelException.
            if (lock != null && lock.isValid()) {
                lock.release();
            }
            return result;
        } catch (final ArrayIndexOutOfBoundsException e) {
            Log.debugThrowable(TAG,
                    "ArrayIndexOutOfBoundsException", e);
            return null;
        } catch (final ClassNotFoundException e) {
            Log.debugThrowable(TAG,
                    "ClassNotFoundException", e);
            return null;
        } catch (final StreamCorruptedException e) {
            Log.debugThrowable(TAG,
                    "StreamCorruptedException", e);
            return null;
        } catch (final IOException e) {
            Log.debugThrowable(TAG,
                    "IOException", e);
            return null;
        }
    }

    /**
     * Reverses serialize by reading one object from the bytes. It returns null after a debug log
     * when the bytes are truncated or corrupt, or name a class that can't be loaded.
     */
    public static Object deserialize(final byte[] objectBytes) {
        ObjectInputStream objectStream = null;
        Object result = null;
        try {
            objectStream = new ObjectInputStream(
                          new ByteArrayInputStream(objectBytes));
            result = objectStream.readObject();
            objectStream.close();
        } catch (final ArrayIndexOutOfBoundsException e) {
            Log.debugThrowable(TAG,
                    "ArrayIndexOutOfBoundsException", e);
        } catch (final ClassNotFoundException e) {
            Log.debugThrowable(TAG,
                    "ClassNotFoundException", e);
        } catch (final StreamCorruptedException e) {
            Log.debugThrowable(TAG,
                    "StreamCorruptedException", e);
        } catch (final IOException e) {
            Log.debugThrowable(TAG,
                    "IOException", e);
        }
        return result;
    }

    /**
     * Reads in line by line with the platform default charset and ends every line with '\n', so
     * "a\r\nb" becomes "a\nb\n" and an empty stream gives "". It returns null on IOException and
     * does not close in.
     */
    public static String readStreamToString(InputStream in) {
        InputStreamReader is = new InputStreamReader(in);
        BufferedReader br = new BufferedReader(is);
        StringBuilder buffer = new StringBuilder();
        String read;
        try {
            while ((read = br.readLine()) != null) {
                buffer.append(read).append('\n');
            }
        } catch (IOException exception) {
            return null;
        }
        return buffer.toString();
    }

    /**
     * Unlike readStreamToString, this keeps line endings as they are and closes in through the
     * reader, even when a read fails. It returns null after logging an IOException.
     */
    public static String readStreamChars(InputStream in) {
        try {
            final Reader reader = new InputStreamReader(new BufferedInputStream(in));
            try {
                char[] arr = new char[1024];
                StringBuilder buffer = new StringBuilder();
                int numCharsRead;
                // Reads until end of stream, keeping each read's chars whatever its length.
                while ((numCharsRead = reader.read(arr)) != -1) {
                    buffer.append(arr, 0, numCharsRead);
                }
                return buffer.toString();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            Log.debugThrowable(TAG,
                    "IOException", e);
        }
        return null;
    }

    /**
     * Closes the writer in every case, and that also closes out. Buffered text is flushed before
     * that close. Returns false when write() or flush() throws.
     */
    public static boolean writeString(OutputStream out, String data) {
        BufferedWriter br = new BufferedWriter(new OutputStreamWriter(out));
        try {
            br.write(data);
            br.flush();
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            try {
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Stores adHtml in the app-private file adHtml.html. Mode 0 is Context.MODE_PRIVATE, so an
     * existing file is replaced, not appended to. writeString closes the stream, and false comes
     * back when opening or writing fails.
     */
    public static boolean writeAdHtml(Context context, String adHtml) {
        final String fileName = "adHtml.html";
        FileOutputStream outputStream = null;
        try {
            outputStream = context.openFileOutput(fileName, 0);
            return IoUtil.writeString(outputStream, adHtml);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Reads back the file that writeAdHtml stores. It returns null when the file is absent,
     * because openFileInput throws, or when it can't be read. The text passes through
     * readStreamToString, so every line ends in '\n'.
     */
    public static String readAdHtml(Context context) {
        final String fileName = "adHtml.html";
        FileInputStream inputStream = null;
        String adData;
        try {
            inputStream = context.openFileInput(fileName);
            adData = IoUtil.readStreamToString(inputStream);
        } catch (Exception exception) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.debugThrowable(TAG,
                            "IOException", e);
                }
            }
        }
        return adData;
    }

    /**
     * Writes the list under the keys Status_size and Status_0 to Status_<size-1>, then commits
     * synchronously and returns commit's result. Keys past the new size stay in place: saving
     * three entries and then two keeps Status_2, but getStatusList stops at size 2 and never reads
     * it.
     */
    public static boolean saveStatusList(Context ctx, ArrayList<String> statusList) {
        SharedPreferences pref = M2MServiceUtil.getMiscPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("Status_size", statusList.size());
        for (int i = 0; i < statusList.size(); i++) {
            editor.remove("Status_" + i);
            editor.putString("Status_" + i, statusList.get(i));
        }
        return editor.commit();
    }

    /**
     * Reads Status_size entries back in index order. With no size stored the list is empty, and an
     * index key that is missing gives a null element.
     */
    public static ArrayList<String> getStatusList(Context ctx) {
        ArrayList<String> values = new ArrayList<>();
        SharedPreferences pref = M2MServiceUtil.getMiscPreferences(ctx);
        int size = pref.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            values.add(pref.getString("Status_" + i, null));
        }
        return values;
    }

    /**
     * Writes the given Serializable object to the given file.
     * @param file the file to write to
     * @param serializable   the object to serialize
     */
    public static void writeObjectToFile(final File file, final Serializable serializable) {

        // Failures are only logged, so the caller gets no sign of whether the object was written.
        ObjectOutputStream objectStream = null;
        FileOutputStream outputStream = null;
        try {
            // Only creates the file when it is absent. The FileOutputStream below appends, and the
            // file is truncated only once the lock is held.
            file.createNewFile();
            outputStream = new FileOutputStream(file, true);
            // The returned lock is not kept. It is released when outputStream is closed in the
            // finally block, after the object bytes are written.
            outputStream.getChannel().lock();
            outputStream.getChannel().truncate(0);
            objectStream = new ObjectOutputStream(outputStream);
            objectStream.writeObject(serializable);
        } catch (final ArrayIndexOutOfBoundsException e) {
                Log.debugThrowable(TAG,
                        "ArrayIndexOutOfBoundsException", e);
        } catch (final IOException e) {
            Log.debugThrowable(TAG,
                    "IOException", e);
        } finally {
            try {
                if (objectStream != null) {
                    objectStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (final ArrayIndexOutOfBoundsException e) {
                Log.debugThrowable(TAG,
                        "ArrayIndexOutOfBoundsException", e);
            } catch (final IOException e) {
                Log.debugThrowable(TAG,
                        "IOException", e);
            }
        }
    }

    //returns the serialized version of the object passed in as an array of bytes
    public static byte[] serialize(final Serializable serializable) {
        // Returns the serialized bytes, or null after logging when writeObject fails, for example
        // with a NotSerializableException, an IOException, from a field whose type isn't
        // Serializable.
        ObjectOutputStream objectStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            objectStream = new ObjectOutputStream(outputStream);
            objectStream.writeObject(serializable);
            byte[] result = outputStream.toByteArray();
            objectStream.close();
            outputStream.close();
            return result;
        } catch (final ArrayIndexOutOfBoundsException e) {
            Log.debugThrowable(TAG,
                    "ArrayIndexOutOfBoundsException", e);
            return null;

        } catch (final IOException e) {
            Log.debugThrowable(TAG,
                    "IOException", e);
        } finally {
            // Runs on the success path too and closes both streams a second time.
            // ByteArrayOutputStream.close() has no effect, so this repeated close doesn't fail.
            try {
                if (objectStream != null) {
                    objectStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (final ArrayIndexOutOfBoundsException e) {
                Log.debugThrowable(TAG,
                        "ArrayIndexOutOfBoundsException", e);
            } catch (final IOException e) {
                Log.debugThrowable(TAG,
                        "IOException", e);
            }
        }
        return null;
    }

}
