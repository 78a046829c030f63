/*
 * Application class that adds nothing to ComponentApplication and inherits all of its behavior.
 */
package com.google.android.apps.aicore.app;

import unnamed.ComponentApplication;

public class AiCoreApplication extends ComponentApplication {}
