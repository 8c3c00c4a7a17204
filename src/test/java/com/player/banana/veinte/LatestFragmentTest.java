package com.player.banana.veinte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class LatestFragmentTest extends AppTest {

	@Test
	public void showsTheServedVideosAndSetsThePlayFlag() {
		MainActivity.showPlayButton = false;
		LatestFragment latest = (LatestFragment) tab(main(), 0);
		assertEquals(15, rows(latest.lsv_latest).size());
		assertEquals(Arrays.asList("Análisis de móviles", "La vida en el océano"), rows(latest.lsv_latest).subList(0, 2));
		assertTrue(MainActivity.showPlayButton);
	}
}
