package com.facebook.graphql.query.interfaces

/** No persisted id is known for the operation, so it cannot be sent. */
class MissingPersistIDException(message: String) : Exception(message)
