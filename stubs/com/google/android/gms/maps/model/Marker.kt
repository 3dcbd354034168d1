// Stands in for Google Maps' Marker (play-services-maps): a title only.
package com.google.android.gms.maps.model

class Marker(val title: String?)
