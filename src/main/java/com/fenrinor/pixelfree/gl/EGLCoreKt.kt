package com.fenrinor.pixelfree.gl
