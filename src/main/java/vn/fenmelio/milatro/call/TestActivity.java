package vn.fenmelio.milatro.call;

import app.common.p_2;

/**
 * Adds nothing beyond its base class.
 */
public final class TestActivity extends p_2 {
}
