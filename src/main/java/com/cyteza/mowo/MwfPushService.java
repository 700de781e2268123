package com.cyteza.mowo;

import com.igexin.sdk.PushService;

/**
 * 个推推送主服务。
 */
public final class MwfPushService extends PushService {}
