package com.lorletix.quickpromotion.models

/** One entry of a trigger context; nothing reads its contents. */
class OcQpTriggerContextTuple
