// Stand-in for the Getui push SDK's command-result message (com.getui:gtsdk); the app reads nothing from it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
