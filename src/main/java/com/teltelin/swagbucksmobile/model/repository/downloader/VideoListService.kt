/*
 * Fetches the feed at one category URL and converts its items into Video objects tagged with that
 * category. A Video is marked favorite when the injected VideoDao holds a favorited record with
 * the same player URL. Each getVideoList call creates its own LiveData and posts exactly one list
 * to it from the network executor. favVideoDao is field-injected and must be set before any parse
 * runs.
 */
package com.teltelin.swagbucksmobile.model.repository.downloader

import android.text.TextUtils

import androidx.lifecycle.LiveData

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.repository.model.Video
import com.teltelin.swagbucksmobile.model.storage.VideoDao

import java.io.IOException

import javax.inject.Inject

import org.jsoup.Jsoup
import androidx.lifecycle.MutableLiveData

class VideoListService @Inject constructor(var appExecutors: AppExecutors) {

    /**
     * Injected after construction; parse dereferences it with !!, so a parse that runs before
     * injection throws.
     */
    @Inject
    @JvmField
    var favVideoDao: VideoDao? = null

    private fun parse(category: String, url: String): ArrayList<Video> {
        val videoLinks = ArrayList<Video>()
        try {
            // An empty URL skips the download and yields an empty list.
            if (!TextUtils.isEmpty(url)) {
                val doc = Jsoup.connect(url).timeout(30000).get()
                // namespaced tags are renamed so that CSS selectors can match them
                val videoItems = Jsoup.parse(doc.toString().replace("<media:","<media-"))
                val elements = videoItems.select("item")
                for (element in elements)
                    // The nested loops build one Video per pairing of a title and a description
                    // inside the item. One title and one description give one Video, two titles
                    // and one description give two, and an item missing either tag gives none.
                    for (title in element.select("title"))
                        for (desc in element.select("description")) {
                            val item = Video()
                            item.description = desc.ownText()
                            item.title = title.ownText()
                            // When an item has several duration tags, the text of the last one is
                            // kept.
                            for (duration in element.select("duration"))
                                item.duration = duration.ownText()
                            item.thumbUrl = element.select("media-thumbnailhq[url]").attr("url")
                            val link: String = element.select("media-player[url]").attr("url")
                            item.link = (link)
                            // Every item is expected to have a guid tag, because get(0) throws
                            // when there is none, and that exception is not an IOException.
                            val guid: String = element.select("guid").get(0).ownText()
                            item.guid = guid
                            val dbItem: Video? = favVideoDao!!.getVideo(element.select("media-player[url]").attr("url"))
                            // A Video is marked favorite only when a stored record exists and is
                            // itself marked favorite; otherwise it is false.
                            item.isFavorite = dbItem != null && dbItem.isFavorite
                            item.category = category
                            videoLinks.add(item)
                        }
            }
        } catch (e: IOException) {
            // After an IOException, the Videos built before the error are still returned.
            e.printStackTrace()
        }
        return videoLinks
    }

    fun getVideoList(channel: String, channelUrl: String): LiveData<List<Video>> {
        // A new LiveData is created for each call, so separate category requests never overwrite
        // each other's results.
        val videoList = MutableLiveData<List<Video>>()
        appExecutors.networkIO()
            .execute {
                videoList.postValue(parse(channel, channelUrl))
            }
        return videoList
    }

    companion object {
        val TAG: String = VideoListService::class.java.name
    }

}
