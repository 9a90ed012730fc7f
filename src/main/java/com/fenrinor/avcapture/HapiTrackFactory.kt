/*
 * Class with no state and no methods of its own.
 */
package com.fenrinor.avcapture

class HapiTrackFactory {
}
