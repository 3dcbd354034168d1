package com.nineyi.retrofit.apiservice

/** The app's log collector. */
interface AppLoggerService
