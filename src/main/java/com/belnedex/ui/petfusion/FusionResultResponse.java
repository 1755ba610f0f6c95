package com.belnedex.ui.petfusion;

/**
 * Reply of PetElixirRequest (1812): the essence the fusion gives.
 */
public final class FusionResultResponse {
	public int resultFlag;
}
