package com.nineyi.retrofit.apiservice

/** The product search and recommendation API. */
interface FtsApiService
