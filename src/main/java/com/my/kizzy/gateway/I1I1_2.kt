package com.my.kizzy.gateway

/** The collectors' name for FrameCollector (kind 1: local queue, other: album song list). */
typealias I1I1_2 = FrameCollector
