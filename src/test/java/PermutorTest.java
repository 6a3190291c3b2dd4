/*
 * Drives the permutation program through its own Swing controls on the event thread and checks the
 * text it leaves in the output field. start launches the program once, and every test then shares
 * its static menu items, fields, tab box and buttons. use chooses an input style, fills the σ and
 * τ fields, selects a tab, clears the output, clicks a button and reads the result. resetOptions
 * puts the option check items back after each test, so tests do not depend on their order. The
 * last test calls Permutation's static methods directly, without the interface.
 */
import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the program once under the display and uses it through its own menu items, fields, tabs
 * and buttons on the event thread, reading what it writes to the output field.
 */
public class PermutorTest {

	private static final int PAIR = 0; // the "σ, τ" tab
	private static final int SINGLE = 1; // the "σ" tab

	@BeforeClass
	public static void start() throws Exception {
		// invokeAndWait blocks until main has returned on the event thread, so whatever main
		// builds is in place before the first test.
		EventQueue.invokeAndWait(() -> Permutor.main(new String[0]));
	}

	@After
	public void resetOptions() throws Exception {
		// options toggles IncludeSingletons twice but ShowInputCycles only once, so without this
		// reset later tests would get the echoed-input output format.
		EventQueue.invokeAndWait(() -> {
			Permutor.IncludeSingletons.setSelected(false);
			Permutor.ShowInputCycles.setSelected(false);
			Permutor.limitsbgpcalcs.setSelected(true);
		});
	}

	/**
	 * Picks input style n from the menu (0 for cycles), types σ and τ, picks the tab, clears the
	 * output, presses the button and returns what it printed.
	 */
	private static String use(int n, int tab, AbstractButton button, String sigma, String tau) throws Exception {
		EventQueue.invokeAndWait(() -> {
			Permutor.nChoices[n].doClick();
			type(Permutor.A, sigma);
			type(Permutor.B, tau);
			Frame.OpBox.setSelectedIndex(tab);
			// Clearing first stops text left by an earlier click from passing a test whose button
			// printed nothing.
			Permutor.outfield.setText("");
			button.doClick();
		});
		// doClick runs the button's listeners before returning, so the output is complete once
		// invokeAndWait returns; trim drops any surrounding whitespace.
		return Permutor.outfield.getText().trim();
	}

	/** Cycle style has one field; in two-line style the space-separated entries go to fields 1, 2, … */
	private static void type(JTextField[] fields, String text) {
		if (fields.length == 1) {
			fields[0].setText(text);
		} else {
			// Index 0 of a two-line field array is skipped, so "2 1 3" fills fields 1 to 3; an
			// empty text splits to one empty entry and only clears field 1.
			String[] entries = text.split(" ");
			for (int i = 0; i < entries.length; i++) {
				fields[i + 1].setText(entries[i]);
			}
		}
	}

	private static void click(AbstractButton item) throws Exception {
		EventQueue.invokeAndWait(item::doClick);
	}

	@Test
	public void multiply() throws Exception {
		// σ∘τ applies τ first: 1→2→3, 2→1→2, 3→3→1, giving (13).
		assertEquals("(13)", use(0, PAIR, Permutor.jbtmult, "(123)", "(12)"));
		assertEquals("(12)(345)", use(0, PAIR, Permutor.jbtmult, "(12)", "(345)"));
	}

	@Test
	public void conjugate() throws Exception {
		assertEquals("(132)", use(0, PAIR, Permutor.jbtconj, "(123)", "(12)"));
	}

	@Test
	public void commutator() throws Exception {
		assertEquals("(123)", use(0, PAIR, Permutor.jbtcomm, "(123)", "(12)"));
	}

	@Test
	public void subgroupOfTwo() throws Exception {
		assertEquals("{(1), (123), (12), (132), (13), (23)}", use(0, PAIR, Permutor.jbtsbgp2, "(123)", "(12)"));
		assertEquals("Subgroup too Large.", use(0, PAIR, Permutor.jbtsbgp2, "(123456789)", "(12)"));
	}

	@Test
	public void subgroupOfEqualPermutationsListsEachElementOnce() throws Exception {
		assertEquals("{(1), (12)}", use(0, PAIR, Permutor.jbtsbgp2, "(12)", "(12)"));
	}

	@Test
	public void invert() throws Exception {
		assertEquals("(1342)", use(0, SINGLE, Permutor.jbtinv, "(1243)", ""));
	}

	@Test
	public void order() throws Exception {
		assertEquals("6", use(0, SINGLE, Permutor.jbtord, "(12)(345)", ""));
	}

	@Test
	public void subgroupOfOne() throws Exception {
		assertEquals("{(1), (123), (132)}", use(0, SINGLE, Permutor.jbtsbgp1, "(123)", ""));
	}

	@Test
	public void factor() throws Exception {
		assertEquals("(12)(23)", use(0, SINGLE, Permutor.jbtfctr, "(123)", ""));
	}

	@Test
	public void sign() throws Exception {
		assertEquals("1", use(0, SINGLE, Permutor.jbtsgn, "(123)", ""));
		assertEquals("-1", use(0, SINGLE, Permutor.jbtsgn, "(12)", ""));
	}

	@Test
	public void clear() throws Exception {
		// Style 3 takes three entries per permutation, so fields 1 to 3 of A and B are filled
		// before the clear button empties them.
		use(3, PAIR, Permutor.jbtmult, "2 1 3", "1 3 2");
		click(Permutor.jbtcl2);
		for (int i = 1; i <= 3; i++) {
			assertEquals("", Permutor.A[i].getText() + Permutor.B[i].getText());
		}
		assertEquals("", Permutor.outfield.getText());
	}

	@Test
	public void twoLineStyle() throws Exception {
		assertEquals("3", use(4, SINGLE, Permutor.jbtord, "2 3 1 4", ""));
	}

	@Test
	public void options() throws Exception {
		click(Permutor.IncludeSingletons);
		// With singletons included, the fixed point 3 of the inverse of (12) appears as (3).
		assertEquals("(12)(3)", use(3, SINGLE, Permutor.jbtinv, "2 1 3", ""));
		click(Permutor.IncludeSingletons);
		click(Permutor.ShowInputCycles);
		assertEquals("σ: (123),  Order is 3", use(0, SINGLE, Permutor.jbtord, "(123)", ""));
		assertEquals("σ: (123),  τ: (12),   σ∘τ: (13)", use(0, PAIR, Permutor.jbtmult, "(123)", "(12)"));
	}

	@Test
	public void inputErrors() throws Exception {
		assertEquals("Zero Argument", use(0, SINGLE, Permutor.jbtord, "", ""));
		assertEquals("Zero Argument", use(0, PAIR, Permutor.jbtmult, "(12)", ""));
		assertEquals("Improper Argument", use(0, SINGLE, Permutor.jbtord, "(1a2)", ""));
		// 12 exceeds the permutation's size of 3 and is reported as a bad argument, while 4 on the
		// last line is reported as out of bounds.
		assertEquals("Bad Argument", use(3, SINGLE, Permutor.jbtord, "12 2 3", ""));
		assertEquals("0 Argument", use(3, SINGLE, Permutor.jbtord, "0 2 3", ""));
		assertEquals("Permutations must be bijections", use(3, SINGLE, Permutor.jbtord, "1 1 3", ""));
		assertEquals("Permutation out of bounds", use(3, SINGLE, Permutor.jbtord, "1 2 4", ""));
	}

	@Test
	public void identityAndSeveralCycles() {
		Permutation identity = new Permutation("(1)");
		Permutation transposition = new Permutation("(12)");
		assertEquals(1, Permutation.getOrder(identity));
		assertEquals("{(1)}", Permutation.getSubgroupGeneratedBy1Permutation(identity));
		assertEquals("{(1)}", Permutation.getSubgroupGeneratedBy2Permutations(identity, identity, true));
		assertEquals("{(1), (12)}", Permutation.getSubgroupGeneratedBy2Permutations(identity, transposition, true));
		assertEquals("", Permutation.getFactoredPerm(identity));
		assertEquals(1, Permutation.signature(identity));
		Permutation twoCycles = new Permutation("(12)(345)");
		// (345) factors as (34)(45), giving three transpositions in all; an odd count gives
		// signature -1.
		assertEquals("(12)(34)(45)", Permutation.getFactoredPerm(twoCycles));
		assertEquals(-1, Permutation.signature(twoCycles));
	}
}
