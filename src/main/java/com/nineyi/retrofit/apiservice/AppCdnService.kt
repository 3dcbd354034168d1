package com.nineyi.retrofit.apiservice

/** The app's settings, served from the CDN. */
interface AppCdnService
