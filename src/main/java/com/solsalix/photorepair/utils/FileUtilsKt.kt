package com.solsalix.photorepair.utils
