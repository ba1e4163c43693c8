package com.facebook.graphql.query.interfaces

/** Summary of how a result was obtained; the minimal service hands none. */
interface ISummary {
  /** True when no later result follows this one for the request. */
  val isFinal: Boolean
}
