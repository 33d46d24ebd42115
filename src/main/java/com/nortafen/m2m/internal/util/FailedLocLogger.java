/*
 * Keeps a list of UserLocation objects in one app-private file using Java serialization; each
 * write replaces the file with the whole list. addLocation reads the stored list, appends one
 * location and writes it back. All file access is serialized on one lock object held by the lazily
 * created singleton. Additions and async writes run on ExecutorUtil's action executor, so they
 * return before the file changes.
 */
package com.nortafen.m2m.internal.util;

import android.content.Context;

import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class FailedLocLogger
{
    public static final String TAG = "inmarket." + FailedLocLogger.class.getSimpleName();
    public static final String LOCATION_FILE_NAME = "locationloc";
    public static FailedLocLogger instance = null;
    public Context context;
    public ArrayList<UserLocation> locations = null;
    /**
     * Java monitors are reentrant, so addLocation can hold this lock while readLocations and
     * writeLocationsToFile take it again.
     */
    public Object lock = new Object();

    public FailedLocLogger(Context context)
    {
        this.context = context;
    }

    /**
     * The first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static synchronized FailedLocLogger getInstance(Context context)
    {
        if(FailedLocLogger.instance == null)
            FailedLocLogger.instance = new FailedLocLogger(context);
        return FailedLocLogger.instance;
    }

    /**
     * Writes the given locations to the local storage file.
     * @param locationsToChange locations to store
     */
    public final void writeLocationsToFile(ArrayList<UserLocation> locationsToChange)
    {
        try
        {
            ObjectOutputStream os;
            synchronized (lock)
            {
                // The lock guards opening, truncating and serializing the file.
                FileOutputStream fos = this.context.openFileOutput(LOCATION_FILE_NAME, 0);
                try
                {
                    os = new ObjectOutputStream(fos);
                    os.writeObject(locationsToChange);
                    os.close();
                }
                finally
                {
                    fos.close();
                }
            }
            Log.verbose(TAG, "Success writing " + locationsToChange.size() + " locations to '" +
                    LOCATION_FILE_NAME + "' to local storage directory");
        }

        catch (Exception e)
        {
            // Errors are logged and not thrown, so callers cannot tell that a write failed.
            Log.errorThrowable(TAG, "Error writing LocationLogger to " +
                    StringUtil.quote(LOCATION_FILE_NAME), e);
        }
    }

    public void addLocation(final UserLocation l)
    {
        // A null location is ignored and nothing is queued.
        if (l != null)
        {
            // The read, append and write run together under the lock on the action executor.
            ExecutorUtil.executeAction(new Runnable()
            {
                @Override
                public void run()
                {
                    synchronized (lock)
                    {
                        // read the stored locations from the file
                        ArrayList<UserLocation> locations = readLocations();
                        // readLocations returns an empty list when the file is missing or
                        // unreadable. So the first add creates a one-element file, and an
                        // unreadable file is replaced by the new location alone.
                        locations.add(l);
                        writeLocationsToFile(locations);
                    }
                }
            });
        }
    }

    /**
     * This method will be used to read from local storage directory
     * @return ArrayList<UserLocation>
     */
    public ArrayList<UserLocation> readLocations()
    {
        ArrayList<UserLocation> results = new ArrayList<UserLocation>();
        try
        {
            synchronized (lock)
            {
                FileInputStream fis = this.context.openFileInput(LOCATION_FILE_NAME);
                try
                {
                    ObjectInputStream is;

                    is = new ObjectInputStream(fis);
                    // The cast is unchecked. A file holding another type fails on use or cast, and
                    // the general catch below returns an empty list.
                    ArrayList<UserLocation> simpleClass = (ArrayList<UserLocation>) is.readObject();
                    if (null != simpleClass)
                        results.addAll(simpleClass);
                    is.close();
                }
                finally
                {
                    fis.close();
                }
            }
        }
        catch (FileNotFoundException fnfe)
        {
            // A missing file is the normal state before the first write, so it is logged at info
            // level.
            Log.info(TAG, "Exception: " + fnfe.getLocalizedMessage());
        }
        catch (Exception e)
        {
            Log.errorThrowable(TAG, "Exception", e);
        }

        return results;
    }

    /**
     * The list is serialized later on an executor thread, so changes the caller makes before then
     * end up in the file. The call returns immediately.
     */
    public final void writeLocationsAsync(final ArrayList<UserLocation> locations)
    {
        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                writeLocationsToFile(locations);
            }
        };

        ExecutorUtil.executeAction(r);
    }
}
