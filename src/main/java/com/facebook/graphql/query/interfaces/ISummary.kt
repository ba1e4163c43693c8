package com.facebook.graphql.query.interfaces

/** Summary of how a result was obtained; the minimal service hands none. */
interface ISummary
