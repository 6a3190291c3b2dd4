/*
 * Builds the Swing window of a permutation calculator: a menu bar of option items and a content
 * pane with σ/τ entry fields, operator tabs and a scrolling output area. The widgets live in
 * static fields of Permutor, so every call to buildContentPane replaces Permutor.A and Permutor.B
 * and records the field count in SnIndex. The constructor first lays out the nine-column pane,
 * packs the frame to its size, then swaps in the cycle-notation pane (n = 0) without packing
 * again.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class Frame extends JFrame { 
	
	/**
	 * Holds the n of the most recently built input panel; 0 means one free-text cycle field per
	 * permutation.
	 */
	public static int SnIndex;
	public static int operatorIndex;
	/**
	 * Replaced by a new tabbed pane on each call to drawOperatorBox.
	 */
	public static JTabbedPane OpBox;
	
	private static final long serialVersionUID = 1L;
	
	Frame(int n) {
		setJMenuBar(createMenuBar());
		add(buildContentPane(9));
		// pack() sizes the frame to the nine-column layout; setResizable(false) then keeps that
		// size after the smaller cycle pane is swapped in.
		pack();
	    setContentPane(buildContentPane(0));
	    setTitle("Permutation Calculator");
	    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    setLocationRelativeTo(null);
	    setResizable(false);
	}
	
	public static JPanel buildContentPane(int n) {
	    
		JPanel userInput = new JPanel(new BorderLayout());//Displays the input fields for adjusting n, showing the two input and selecting the operators.
	    JPanel bottom= new JPanel(new BorderLayout());//will contain outfield
//3 lines below are to pass outfield into a scrollpane.	    
	    JPanel bottom2= new JPanel(new BorderLayout());//to enable using outfield as the constructor for a scrollpane  	    
	    // outfield is one shared component, and Swing lets a component have only one parent, so
	    // adding it here moves it out of any previously built pane.
	    bottom.add(Permutor.outfield, BorderLayout.CENTER);
	    bottom2.add(new JLabel("    "), BorderLayout.SOUTH);
	    bottom2.add(new JLabel("  "), BorderLayout.EAST);
	    bottom2.add(new JLabel("  "), BorderLayout.WEST);
	    	    		
	    userInput.add(new JLabel("    "), BorderLayout.WEST);
	    userInput.add(new JLabel(" "), BorderLayout.NORTH);
	    userInput.setSize( new Dimension(600, 240));
	    
	    Permutor.outfield.setSize(new Dimension(440, 600));

	    userInput.add(drawInputPanel(n), BorderLayout.CENTER);
	    // BorderLayout keeps one component per region, so the operator tabs take WEST in place of
	    // the spacer label added there above.
	    userInput.add(drawOperatorBox(), BorderLayout.WEST);
	    
	    	    
	    // Two equal rows with 10-pixel gaps: inputs and operators on top, output below.
	    GridLayout layout=new GridLayout(2,1,10,10);
	    JPanel Output= new JPanel(layout);
	    Output.setSize(new Dimension(440, 1200));
	    // Output is a JPanel with a GridLayout(2,1,10,10) manager, containing userInput
	    // and bottom2, which is an instance of JPanel.
	    
		JScrollPane bottomPane=new JScrollPane(bottom);
		// The output scrolls vertically only.
		bottomPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		bottomPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		
		bottom2.add(bottomPane, BorderLayout.CENTER);
		Output.add(userInput);
		Output.add(bottom2);
		
		return Output;
	}
	
	private static JMenuBar createMenuBar() {
        JMenuBar menuBar;
        JMenu Options;
        
        //Create the menu bar.
        menuBar = new JMenuBar();
       
        Options = new JMenu("Options");
        Options.setMnemonic(KeyEvent.VK_A);
        menuBar.add(Options);

        Permutor.IncludeSingletons=new JCheckBoxMenuItem("Include Singleton Cycles");
        Options.add(Permutor.IncludeSingletons);
        Permutor.ShowInputCycles=new JCheckBoxMenuItem("Show Input Cycles");
        Options.add(Permutor.ShowInputCycles);
        Options.add(new JSeparator());
        JMenu InputFormat = new JMenu("Input Style");
        JMenu SnChoiceMenu  = new JMenu("Two Line");
        SnChoiceMenu.setMnemonic(KeyEvent.VK_S);
        // Slots from 2 to nChoices.length-1 become "Two Line" entries labelled with their index,
        // e.g. slot 5 for five-element input; slot 0 is the cycle style and slot 1 is created but
        // never added to a menu.
        for (int i=2;i<Permutor.nChoices.length;i++)
        {
        Permutor.nChoices[i]=new JMenuItem(""+(i));
        SnChoiceMenu.add(Permutor.nChoices[i]);
        }
        Permutor.nChoices[0]=new JMenuItem("Cycle");
        Permutor.nChoices[1]=new JMenuItem("Unused");
        InputFormat.add(Permutor.nChoices[0]);
        InputFormat.add(SnChoiceMenu);
        Options.add(InputFormat);
        Options.add(new JSeparator());
        
        Permutor.recGroup=new JCheckBoxMenuItem("Recognize Subgroups");
        // Passing true makes subgroup limiting start out selected.
        Permutor.limitsbgpcalcs=new JCheckBoxMenuItem("Restrict Subgroup Calculations", true);
        Options.add(Permutor.limitsbgpcalcs);
            
        return menuBar;
	}
	
	/**
	 * Arrays are sized n+1 so index j matches element j. For example, n = 4 gives columns 1 to 4,
	 * each with the number label over a σ field, and a τ row of four fields. Index 0 holds the
	 * single wide fields only when n is 0.
	 */
	private static JPanel drawInputPanel(int n) {
		
		JPanel Output= new JPanel(new BorderLayout());
		
		Permutor.A=new JTextField[n+1];
		Permutor.B=new JTextField[n+1];
		
		if(n!=0){
			for (int j=0; j<Permutor.A.length;j++) {
				Permutor.A[j]=new JTextField(1);
				Permutor.B[j]=new JTextField(1);
				}
			Box [] columna = new Box [n+1];
			JPanel rowa = new JPanel();
			Box [] columnb = new Box [n+1];
			JPanel rowb = new JPanel();
			
			for (int j=0;j<columna.length;j++) {
				columna[j]=Box.createVerticalBox();
				//for Permutation 2 (tau)
				columnb[j]=Box.createVerticalBox();

				// Column 0 holds only labels; the blank label lines σ up with the fields under the
				// number labels. In this mode A[0] and B[0] are created but never placed.
				if (j==0) {
					columna[j].add(new JLabel("  "));
					columna[j].add(new JLabel("\u03C3: "));
					rowa.add(columna[j]);
					columnb[j].add(new JLabel("\u03C4: "));
					rowb.add(columnb[j]);
				}
				//This 'else' block is for j>0.
				else {
				columna[j].add(new JLabel(""+j));
				columna[j].add(Permutor.A[j]);
				rowa.add(columna[j]);

				columnb[j].add(Permutor.B[j]);
				rowb.add(columnb[j]);
				}

			}
			Output.add(rowa, BorderLayout.NORTH);
			Output.add(rowb, BorderLayout.CENTER);
		} //Ends n!=0 portion; expecting n>0.
		else {
			// Twelve columns leave room for a cycle string such as "(123)(45)".
			Permutor.A[0]=new JTextField(12);
			Permutor.B[0]=new JTextField(12);
			JPanel sigmarow= new JPanel(new FlowLayout());
			JPanel taurow= new JPanel(new FlowLayout());
			sigmarow.add(new JLabel("\u03C3: "));
			sigmarow.add(Permutor.A[0]);
			taurow.add(new JLabel("\u03C4: "));
			taurow.add(Permutor.B[0]);
			Box container = Box.createVerticalBox();
			container.add(new JLabel(" "));
			container.add(sigmarow);
			Output.add(container, BorderLayout.NORTH);
			Output.add(taurow, BorderLayout.CENTER);
		}		
		SnIndex=n;
		return Output;
	}
	
	/**
	 * The first tab holds the two-permutation operations and the second the one-permutation
	 * operations. The buttons are Permutor fields, so each rebuild reuses the same buttons. Both
	 * panels have six grid rows; the σ, τ tab fills five.
	 */
	private static JTabbedPane drawOperatorBox() {
		OpBox = new JTabbedPane();
		JPanel Output1=new JPanel(new GridLayout(6,1));//for 1 permutation
		JPanel Output2=new JPanel(new GridLayout(6,1));//for 2 permutations
		
		Output2.add(Permutor.jbtcl2);
		Output2.add(Permutor.jbtmult);
		Output2.add(Permutor.jbtconj);
		Output2.add(Permutor.jbtcomm);
		Output2.add(Permutor.jbtsbgp2);
		//Output2 is set up.

		
		Output1.add(Permutor.jbtcl);
		Output1.add(Permutor.jbtinv);
		Output1.add(Permutor.jbtord);
		Output1.add(Permutor.jbtsbgp1);
		Output1.add(Permutor.jbtfctr);
		Output1.add(Permutor.jbtsgn);		
		
		OpBox.add(Output2,("\u03C3, \u03C4"));
		OpBox.add(Output1, ("\u03C3"));
		
        return OpBox;
	}
}
