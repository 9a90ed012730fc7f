package com.solsalix.photorepair.extensions
