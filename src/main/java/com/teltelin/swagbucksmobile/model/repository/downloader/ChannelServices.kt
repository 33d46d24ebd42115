/*
 * Downloads one fixed feed and turns each item element into a Channel holding a content URL, a
 * title and a thumbnail URL. The list is published through a single LiveData shared by all
 * callers. getChannel starts the parse on the network executor and returns that LiveData at once,
 * so callers observe the value when it is posted. Every call downloads again and reposts to the
 * same LiveData, replacing the previous list.
 */
package com.teltelin.swagbucksmobile.model.repository.downloader

import androidx.lifecycle.LiveData

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.repository.model.Channel

import java.io.IOException

import javax.inject.Inject

import org.jsoup.nodes.Document
import org.jsoup.Jsoup
import timber.log.Timber as Logger
import androidx.lifecycle.MutableLiveData

class ChannelServices @Inject constructor(var appExecutors: AppExecutors) {
    /**
     * The same instance is returned by every getChannel call, so all observers see each newly
     * posted list.
     */
    private val channelList: MutableLiveData<List<Channel>> = MutableLiveData()

    private fun parse() {
        val channelSet: MutableList<Channel> = ArrayList()
        try {
            // Jsoup's timeout is in milliseconds, so the request waits up to 30 seconds and then
            // throws an IOException.
            val doc = Jsoup.connect("https://feeds.example/feed/mobile/android").timeout(30000).get()
            // namespaced tags are renamed so that CSS selectors can match them
            val videoItems: Document = Jsoup.parse(doc.toString().replace("<channel:", "<channel-"))
            val items = videoItems.select("item")
            for (item in items) {
                val map: MutableMap<String, String> = HashMap()
                val channel = Channel()
                // attr on an empty selection returns an empty string, so an item without this tag
                // gets an empty content_url rather than null.
                val content_url: String = item.select("channel-content[url]").attr("url")
                // The title is the text of the item's title tag only.
                val title: String = item.select("title").text()
                val thumbnail_url: String = item.select("channel-thumbnail[url]").attr("url")

                map["content_url"] = content_url
                channel.content_url = content_url

                map["title"] = title
                channel.title = title

                map["thumbnail_url"] = thumbnail_url
                channel.thumbnail_url = thumbnail_url
                Logger.d("$TAG, $channel")

                channelSet.add(channel)
            }
            // postValue is used because parse runs on a background executor thread.
            channelList.postValue(channelSet)
        } catch (e: IOException) {
            e.printStackTrace()
            // On failure the observer still receives a list: the channels collected before the
            // error, or an empty list if the download itself failed.
            channelList.postValue(channelSet)
        }
    }

    fun getChannel(): LiveData<List<Channel>> {
        // Jsoup.connect blocks, so the parse runs on the network executor, and the returned
        // LiveData may not hold a value yet.
        appExecutors.networkIO().execute { parse() }
        return channelList
    }

    companion object {
        val TAG: String = ChannelServices::class.java.name
    }

}
