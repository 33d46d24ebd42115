package com.teltelin.swagbucksmobile.view.social.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.repository.model.Video;

/**
 * Shares a video by e-mail or SMS through the device's own apps: the e-mail carries the video's
 * title, description and link with the sender's name, the SMS its title and link.
 */
public final class SocialUtils {

    private SocialUtils() {
    }

    public static void email(Context context, Video video, String senderName) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.lbl_share_video_subject, video.getTitle()));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.lbl_share_video_email, senderName, video.getDescription(), video.getLink()));
        start(context, Intent.createChooser(intent, context.getString(R.string.lbl_send_email)));
    }

    public static void sms(Context context, Video video) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", context.getString(R.string.lbl_share_video_sms, video.getTitle(), video.getLink()));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
