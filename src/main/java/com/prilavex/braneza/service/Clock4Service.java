package com.prilavex.braneza.service;

import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;

import repository.CommonRepository;

import messaging.SettingChangeEvent;

import app.braneza.draw.Clock4WallpaperEngine;
import app.braneza.draw.HiltWallpaperService;

import touch.TouchEventHandler;

import intrinsics.IntrinsicChecksKt;

import org.greenrobot.eventbus.Subscribe;

/**
 * Wallpaper service for one clock style. Its engine is built in onCreateEngine, and faceMinute is
 * reset whenever settings or configuration change.
 */
public final class Clock4Service
        extends HiltWallpaperService {
    @Subscribe
    public final void onSettingUpdateEvent(SettingChangeEvent changeEvent) {
        IntrinsicChecksKt.checkNotNullParameter(changeEvent, "changeEvent");
        // -1 marks the last face as stale, so it is rendered again after any setting change.
        this.faceMinute = -1;
        this.resets++;
    }
    public int faceMinute = -1;

    public Clock4Service() {
        // The superclass receives index 6; each clock service passes its own number.
        super(6);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new Clock4WallpaperEngine(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IntrinsicChecksKt.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // A configuration change such as rotation also makes the last face stale.
        this.faceMinute = -1;
        this.resets++;
    }

    public final CommonRepository getCommonRepository() {
        CommonRepository commonRepository = this.commonRepository;
        if (commonRepository != null) {
            return commonRepository;
        }
        // Calling this before commonRepository is injected throws rather than returning null.
        IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }

    public CommonRepository commonRepository;

    public TouchEventHandler touchHandler;
}
