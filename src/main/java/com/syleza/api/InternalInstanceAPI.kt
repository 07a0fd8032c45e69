package com.syleza.api

/**
 * Instance members kept for the SDK's own wrappers (none beyond [InstanceAPI]).
 */
interface InternalInstanceAPI
