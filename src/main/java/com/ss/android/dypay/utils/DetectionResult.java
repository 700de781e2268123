/*
 * An immutable value pairing a detection flag with the detected top ComponentName, with
 * value-based equals, hashCode and toString.
 */
package com.ss.android.dypay.utils;

import android.content.ComponentName;

import kotlin.jvm.internal.Intrinsics;

// 检测结果
public final class DetectionResult {
    // 是否检测到
    public final boolean isDetected;
    // 检测到的组件
    public final ComponentName topComponent;

    /**
     * topComponent may be null; both equals and hashCode accept that.
     */
    public DetectionResult(boolean isDetected, ComponentName topComponent) {
        this.isDetected = isDetected;
        this.topComponent = topComponent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            DetectionResult other = obj instanceof DetectionResult ? (DetectionResult) obj : null;
            // Null or foreign objects are unequal. Components are compared with Intrinsics.areEqual,
            // which takes nulls.
            return other != null
                    && isDetected == other.isDetected
                    && Intrinsics.areEqual(topComponent, other.topComponent);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the flag (1 or 0) plus the component's hash, or 0 when it is null;
        // for example, detected with a null component gives 31.
        int i = isDetected ? 1 : 0;
        int result = i * 31;
        ComponentName cn = topComponent;
        return result + (cn != null ? cn.hashCode() : 0);
    }

    public final String toString() {
        return "Result(isDetected=" + isDetected + ", topComponent=" + topComponent + ")";
    }
}
