/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.solsalix.photorepair.event

class RepairSelectEvent
