package com.teltelin.swagbucksmobile.utils.db

import android.content.Context
import android.content.ContextWrapper

import com.teltelin.swagbucksmobile.model.storage.DBConstants
import com.teltelin.swagbucksmobile.utils.Lg

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import dagger.hilt.android.qualifiers.ApplicationContext

class CopyDatabase @Inject constructor(
    @ApplicationContext private val context: Context
) {
    operator fun invoke(): Boolean {
        Lg.e("Database", "New database is being copied to device!")
        val db_path: String =
            ContextWrapper(context).filesDir.absolutePath + "/Database/";
        Lg.e("Database", "Path - ${db_path}")
        val buffer = ByteArray(1024)
        var count: Int
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open(DBConstants.NAME)
            val outPath: String =
                db_path+DBConstants.NAME;
            // The copy happens only when the file is absent, so an existing database is left
            // untouched and still counts as success.
            File(outPath).apply {
                if (!exists()) {
                    // The Database directory may not exist on first run, so it is created before
                    // the file.
                    parentFile?.mkdirs()
                    createNewFile()
                    try {
                        val fileOutputStream = FileOutputStream(db_path + DBConstants.NAME)
                        // read returns -1 at end of stream, and each pass writes only the count
                        // bytes actually read.
                        while (inputStream.read(buffer).also { count = it } > 0) {
                            fileOutputStream.write(buffer, 0, count)
                        }

                        fileOutputStream.close()
                        fileOutputStream.flush()
                    } catch (e: IOException) {
                        // A partial copy is removed, so the next call copies again instead of
                        // taking it for the database.
                        delete()
                        throw e
                    }
                    inputStream.close()
                    Lg.e("Database", "New database has been copied to device!")
                    return true
                }
            }
            // The database already exists on the device
            return true

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // False is returned only when the asset or the output file could not be opened or written;
        // a copy that failed part way leaves no file behind.
        return false
    }
}
