/*
 * A CountDownTimer that reports each tick to a TimerEventSender under a fixed event name. When the
 * full duration has elapsed, it sends COUNTDOWN_CANCEL instead.
 */
package com.ss.android.dypay.utils;

import android.os.CountDownTimer;

import unnamed.TimerEventSender;

public final class CountdownTimerHelper extends CountDownTimer {
    public final TimerEventSender presenter;
    public final String eventName;

    public CountdownTimerHelper(TimerEventSender presenter, String eventName, long totalDurationMs, long onTickIntervalMs) {
        super(totalDurationMs, onTickIntervalMs);
        this.presenter = presenter;
        this.eventName = eventName;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Post-increments the presenter's shared tickCount, so the first tick reports 0, the next
        // 1, and so on.
        TimerEventSender.sendTick(presenter, eventName, presenter.tickCount++, null, 4);
    }

    @Override
    public void onFinish() {
        presenter.sendEvent("COUNTDOWN_CANCEL", null);
    }
}
