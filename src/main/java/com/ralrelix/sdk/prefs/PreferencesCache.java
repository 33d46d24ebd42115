/*
 * Keeps key/value pairs as text in a private SharedPreferences file named at construction. put
 * stores the five boxed types through toString and any other value as JSON; get reads the text
 * back and parseValue rebuilds it for the class the caller names. A ReentrantLock spans put, get
 * and clear; remove and getAll run without it.
 */
package com.ralrelix.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ralrelix.sdk.app.AppContext;
import com.ralrelix.sdk.cache.CacheException;
import com.ralrelix.sdk.json.JsonMapper2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Generic cache for storing key/values, where the value is stored as text (either raw text or JSON)
 * in the app's preferences.
 */
public final class PreferencesCache<T> implements Cache<T> {
   public String name;
   public SharedPreferences preferences;
   public ReentrantLock lock;

   /**
    * The file is opened once here, so AppContext.instance must already hold a context when a cache
    * is built.
    */
   public PreferencesCache(String name) {

      this.name = name;
      preferences = openPreferences();

      lock = new ReentrantLock();
   }

   public final SharedPreferences openPreferences() {
      return AppContext.instance.context.getSharedPreferences(name,
         Context.MODE_PRIVATE);
   }

   /**
    * Counts all entries in the file, whatever their type.
    */
   public final int size2() {
      Map<String, ?> all = preferences.getAll();
      return all.size();
   }

   /**
    * Matches the class exactly; a failed parse, such as "abc" as Long, becomes CacheException code
    * 3, and the outer catch rewraps the JSON failure without its cause. Boolean never fails: any
    * text but "true", ignoring case, gives false.
    */
   @SuppressWarnings("unchecked")
   public final T parseValue(Class<T> type, String value) {
      try {
         if (type == String.class) {
            return (T) value;
         } else if (type == Long.class) {
            Long parsedValue = Long.parseLong(value);
            return (T) new Long(parsedValue);
         } else if (type == Double.class) {
            Double parsedValue = Double.parseDouble(value);
            return (T) new Double(parsedValue);
         } else if (type == Boolean.class) {
            Boolean parsedValue = Boolean.parseBoolean(value);
            return (T) new Boolean(parsedValue);
         } else if (type == Integer.class) {
            Integer parsedValue = Integer.parseInt(value);
            return (T) new Integer(parsedValue);
         } else {
            try {
               T parsed = JsonMapper2.getInstance().readValue(type, value);
               return parsed;
            } catch (Exception e) {
               throw new CacheException(3, e);
            }
         }
      } catch (Exception e) {
         throw new CacheException(3);
      }
   }

   /**
    * Storing 5L writes "5"; the class later passed to get decides what comes back, Long 5 for
    * Long.class or "5" for String.class. A null value throws at getClass before any edit.
    */
   @Override
   public final void put(String key, T value) {
      lock.lock();
      try {
         Editor editor = preferences.edit();
         if (value.getClass() == String.class) {
            editor.putString(key, value.toString());
         } else if (value.getClass() == Long.class) {
            editor.putString(key, value.toString());
         } else if (value.getClass() == Double.class) {
            editor.putString(key, value.toString());
         } else if (value.getClass() == Boolean.class) {
            editor.putString(key, value.toString());
         } else if (value.getClass() == Integer.class) {
            editor.putString(key, value.toString());
         } else {
            // do custom serialization
            String serialized;
            try {
               serialized = JsonMapper2.getInstance().writeValueAsString(value);
            } catch (Exception e) {
               // Serialization failures become code 2 and reach the caller; nothing is stored.
               throw new CacheException(2, e);
            }
            editor.putString(key, serialized);
         }
         // commit writes synchronously, so the lock covers the disk write too.
         editor.commit();
      } finally {
         // Unlock runs in the finally block, so the lock is always released.
         lock.unlock();
      }
   }

   @Override
   public final void remove(String key) {
      Editor editor = preferences.edit();
      editor.remove(key);
      editor.commit();
   }

   /**
    * The sentinel default tells a missing key apart, so a stored string equal to it also reads as
    * null.
    */
   @Override
   public final T get(String key, Class<T> type) {
      lock.lock();
      String value = preferences.getString(key, "does_not_exist");

      lock.unlock();

      if ("does_not_exist".equals(value)) {
         return null;
      }
      return parseValue(type, value);
   }

   public final void clear() {
      lock.lock();
      Editor editor = preferences.edit();
      editor.clear();
      editor.commit();
      lock.unlock();
   }

   /**
    * Every entry is parsed with the one given type, so a single value that fails to parse throws
    * CacheException code 3 and no list is returned.
    */
   public final List<T> getAll(Class<T> type) {
      Collection<?> objects = preferences.getAll().values();
      List<T> retrievedlist = new ArrayList<T>();

      for (Object object : objects) {
         T parsedValue = parseValue(type, (String) object);
         if (parsedValue != null) {
            retrievedlist.add(parsedValue);
         }
      }

      return retrievedlist;
   }
}
