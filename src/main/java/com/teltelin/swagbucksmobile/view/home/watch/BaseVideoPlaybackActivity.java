package com.teltelin.swagbucksmobile.view.home.watch;

import com.teltelin.swagbucksmobile.view.BaseActivity;

/**
 * Base of the legacy video player: a BaseActivity whose only injected member is the base's message
 * dialog (BaseVideoPlaybackActivity_MembersInjector).
 */
public abstract class BaseVideoPlaybackActivity extends BaseActivity {
}
