package com.facebook.quickpromotion.sdk.defaults

/** Default hook of the eligibility context: this SDK user adds nothing here. */
object NoForceModeLoader
