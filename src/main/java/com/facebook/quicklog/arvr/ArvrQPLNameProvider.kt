package com.facebook.quicklog.arvr

/** Names markers for logs. No name table ships with the program, and no caller asks it for a name. */
class ArvrQPLNameProvider
