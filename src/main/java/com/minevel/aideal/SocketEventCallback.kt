package com.minevel.aideal

import io.socket.client.Ack

/**
 * Answers a socket event: the server's (or AiDeal's) reply arguments go back to the page that
 * asked.
 */
fun interface SocketEventCallback : Ack
