package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK's label transition kinds. */
public enum Transition {
    None
}
