package com.syleza.api

/**
 * Static members kept for the SDK's own wrappers (none beyond [StaticAPI]).
 */
interface InternalStaticAPI
