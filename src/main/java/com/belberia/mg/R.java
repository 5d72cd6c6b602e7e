package com.belberia.mg;

public final class R {
}
