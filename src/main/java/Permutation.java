/**
 * A[0] holds the array length n + 1, and A[1..n] hold the images of 1..n. The cycle strings are
 * computed once, in the constructors.
 */
public class Permutation {
	
	//This will be implemented as A[i]=j where A[i]=the ith element has been permuted to the jth place.
	
	int A[];
	String cycle;
	String cyclewithoutsingletons;
	int order;

	/**
	 * Input[0] is ignored and replaced by the length. For {_,2,1,3}, A becomes {4,2,1,3} and cycle
	 * becomes "(12)(3)".
	 */
	Permutation(int[] Input) {
		A=new int[Input.length];
		A[0]=Input.length;
		for (int j=1;j<Input.length;j++) {
			A[j]=Input[j];
		}
		cycle= getcycle(this);
		cyclewithoutsingletons=getcyclewithoutsingletons(this);
	}
	
	//This constructor accepts a permutation in cycle notation as a String.
	Permutation(String Input) {
		//get the input into array form
		String[] stringArray=convertCycleToStringArray(Input);
		int[] intArray=convertfromStringArraytoIntArray(stringArray);
		A=new int[intArray.length];
		A[0]=intArray.length;
		for (int j=1;j<intArray.length;j++) {
			A[j]=intArray[j];
		}
		cycle= getcycle(this);
		cyclewithoutsingletons=getcyclewithoutsingletons(this);
	}
	
	Permutation(String[] Input) {
		int[] intArray=convertfromStringArraytoIntArray(Input);
		A=new int[intArray.length];
		A[0]=intArray.length;
		for (int j=1;j<intArray.length;j++) {
			A[j]=intArray[j];
		}
		cycle= getcycle(this);
		cyclewithoutsingletons=getcyclewithoutsingletons(this);
	}

	//returns sigma*tau as sigma(tau(_))
	public static Permutation multiply(Permutation sigma, Permutation tau) {
			// Both arrays must be the same length, and every b value must be below a.length. For
			// σ=(12) and τ=(23) on 3, m = {_,2,3,1}, which is (123).
			int [] a=sigma.A;
			int [] b=tau.A;
			int [] m=new int [a.length];
			
			for (int j=1; j<m.length;j++) {
				//get where permutation b moves j to, then get where permutation a moves that place to.
				m[j]=a[b[j]];
			} //ends j loop

		return new Permutation(m);
	} //end multiply.
    
    public static Permutation invert (Permutation sigma) {
    	// Any j not found in a leaves b[j] at 0.
    	int a[]=sigma.A;
    	int[] b=new int[a.length];
    	//look for a permuted index, take the value out of the permutation.
    	for (int j=1; j<(b.length);j++) {
    		for (int i=1; i<(a.length);i++) {
    			//When we find the value j in a, the inverse sends j back to position i.
    			if (a[i]==j) {
    				b[j]=i;
    			}
    		} //end iterating over permutation a
    	} //end iterating over permutation b 
    
	    	return new Permutation(b);
    } //end invert (arg_Perm).
   
    
    public static Permutation conjugate (Permutation sigma, Permutation tau) {
		// Computes τ⁻¹στ under the right-to-left composition of multiply.
    	return multiply(invert(tau), multiply(sigma, tau));
    } //end conjugate (arg1_Perm, arg2_Perm)
 	
    
    public static Permutation commutator (Permutation sigma, Permutation tau) {
		// Computes σ⁻¹τ⁻¹στ.
       	return multiply(multiply(invert(sigma), invert(tau)), multiply(sigma, tau));
    } //end commutator (arg1_Perm, arg2_Perm)
    
    /**
     * Visited elements are found by searching the output text, so each element must be a single
     * digit (n ≤ 9). A two-digit element would match its own digits. For {4,2,1,3} the result is
     * "(12)(3)".
     */
    private static String getcycle (Permutation sigma) {
    	int a[]=sigma.A;
    	String output="";
 		for (int i=1;i<a.length;i++) {
 			int m=i;
		
 			//make sure m has not yet been checked for completing this cycle.
 			int k=output.indexOf(m+"");
    		if (k==-1) {
    			output=output+"(";

//gather the (digits to make up the) cycle.
    			while (k==-1) {
    				output=output+m;
    				m=a[m];
    				//check whether or not this cycle is closed.
    				k=output.indexOf(m+"");

    				//outer loop must exit after reviewing n.
    				if (m==a.length) {k=-1;}
    			}
    			output=output+")";	 			
    		}
    		
 		} //end i.
 		return output;
 	}
    
 	/**
 	 * Splits each cycle (c1 c2 … ck) into (c1c2)(c2c3)…(c(k-1)ck), so (123) becomes (12)(23). Slot
 	 * 0 stays null, and slots 1..j hold the transpositions.
 	 */
 	private static Permutation[] factorIntoTranspositions(Permutation sigma) {
 		int a[]=sigma.A; int j=0;
 		String index=""; String superIndex="";

 //collect how deep the factorization goes
 		for (int i=1;i<a.length;i++) {
 			// j ends as the sum of (cycle length − 1), and superIndex ends as each cycle's first
 			// element.
 			if (index.indexOf(i+"")==-1) {
 			superIndex=superIndex+i;
 			index=index+i;
 			for (int k=a[i];k!=i;k=a[k]){
 				index=index+k; j++;		
 			}
 		}
 	} //end i

 	Permutation[] Output=new Permutation[j+1];
 	index="";
 	String cycle="";
 	int m=0;
 	for (int i=0;i<superIndex.length();i++) {
 		int spr=Integer.parseInt(superIndex.charAt(i)+"");
 		if (index.indexOf(spr+"")==-1) {
 			boolean go=true;
 			int k=spr;
 			while (go){
 				index=index+k; //spr is the index to start,
 			// The step that returns to the cycle start adds no transposition.
 			if (a[k]!=spr) {
 				m++;
 				cycle="(";
 				cycle=cycle+k+a[k];
 				cycle=cycle+")";
 				Output[m]= new Permutation(cycle);
 			}
 			//a is a permutation list, k a place in the permutation
 			k=a[k];
 			//terminus of this loop is when k reaches the cycle start (spr)
 			if (k==spr) {go=false;}
 			}
 		}
 	}
 	return Output;
 	} // end factorIntoTranspositions.

 	public static String getFactoredPerm(Permutation sigma) {
 		Permutation[] factored=factorIntoTranspositions(sigma);
 		String Output="";
 		// Starts at 1 because slot 0 is null. The identity gives an empty string.
 		for (int i=1;i<factored.length;i++) {
 			Output=Output+factored[i].cyclewithoutsingletons;
 		}
 		return Output;
 	}
 	
 	public static int signature (Permutation sigma) {
 		int Output=1;
 		// The array length is the transposition count + 1, so an even length means an odd count.
 		// For (123) that is 2 transpositions, length 3, giving +1.
 		int n=factorIntoTranspositions(sigma).length % 2;
 		if (n==0) {Output=-1;}
 		return Output;
 	}
 	
 	private static String getcyclewithoutsingletons (Permutation sigma) {
 		String input=getcycle(sigma);
 		String output="";
 		int j=2;
 		//If no cycle is longer than a singleton: Permutation=(1)
 		for (int i=0;i<input.length();i++) {
 			char ch=input.charAt(i);
 			if (ch=='(') {
 				j=input.indexOf(")", i);
 				// ")" more than two places after "(" means at least two digits, so "(3)" is
 				// dropped.
 				if((j-i)>2){ //if the cycle is larger than a singleton, add it.
 						output=output+input.substring(i, j+1);
 				}
 			}
 		}
 		if (output.length()==0) {
 			output="(1)";
 		}
 	    return output;
 	}
 	
 	//This method converts a factored cycle in String form &parens: "(12)(34)(56)" 
 	//into String Array form as used thru out the driver.
 	public static String[] convertCycleToStringArray(String Input) {
 		//Find the universe of the permutation.
 		int n=1;
 		// The universe n is the largest digit seen, at least 1. For "(132)" n is 3, giving
 		// [_,"3","1","2"].
 		for (int i=0; i<Input.length();i++) {
 			char ch=Input.charAt(i);
 			if (Character.isDigit(ch)) {
				if (Integer.parseInt(ch+"")>n) {
					n=Integer.parseInt(ch+"");
				}
			}
 		}
 		String[] Output= new String[n+1];
 		for (int i=1;i<Output.length;i++) {
 			Output[i]="";
 		}
 		
 		char cyclestart='0';
 		// The loop stops one character early because each step reads the next character.
 		for (int i=0;i<(Input.length()-1);i++) {
 			char ch=Input.charAt(i);
 			if (ch=='(') {
 				if (Character.isDigit(Input.charAt(i+1))) {
 					cyclestart=Input.charAt(i+1);
 				}
 			}
 			else if (Character.isDigit(ch)) {
 				if (Character.isDigit(Input.charAt(i+1))) {
 					Output[Integer.parseInt(ch+"")]=Input.charAt(i+1)+"";
 				}
 				else if (Input.charAt(i+1)==')') {
 					// The last digit before ")" maps back to the first digit of its cycle.
 					Output[Integer.parseInt(ch+"")]=cyclestart+"";
 				}
 			}
 			else if (ch!=')') {
 				//non-numeric character received; mark the input as invalid.
 				Output[1]="!!!";
 			}
 		}
 		for (int i=1;i<Output.length;i++) {
 			if (Output[i].length()==0) {
 				Output[i]=i+"";
 			}
 		}
 		// Empty input leaves slot 1 empty, which checkStringform reports as "Zero Argument".
 		if (Input.length()==0) {
 			Output[1]="";
 		}
 		return Output;
 	}
 	// ends convertCycleToStringArray

 	public static String[] ratchetUpStringArrayLength(String[] toBeRatcheted, String[] toBeMatched) {
 		if (toBeRatcheted.length>=toBeMatched.length) {
 			return toBeRatcheted;
 		}
 		// Pads the shorter array with fixed points so permutations on different n can be combined.
 		String [] Output=new String[toBeMatched.length];
 		for (int i=0;i<toBeRatcheted.length;i++) {
 			Output[i]=toBeRatcheted[i];
 		}
 		for (int i=toBeRatcheted.length;i<Output.length;i++) {
 			Output[i]=i+"";
 		}		
 		return Output;
 	}
 	//ends ratchetUpStringArrayLength(String[] toBeRatcheted, String[] toBeMatched)

 	public static int getOrder(Permutation sigma) {
 		int n=1;
 		String j=sigma.cyclewithoutsingletons;
 	
 		Permutation sigmapowers=sigma;
 		// k advances by two, so at most 500 powers are tried before returning -1.
 		for (int k=1;k<1000; k++, k++) {
 			// == matches only the interned "(1)" literal set by getcyclewithoutsingletons; an
 			// equal string built another way would not match. For (12), σ² is the identity and 2
 			// is returned.
 			if (j=="(1)") {
 				return n;
 			}
 			sigmapowers=multiply(sigmapowers, sigma);
 			j="";
 			j=sigmapowers.cyclewithoutsingletons;
 			n++;
 		}
 		//This return of -1 indicates the identity was not reached.
 		return -1;
 	}
 
 	public static String getSubgroupGeneratedBy1Permutation(Permutation sigma) {
 		
 		//Fast return for identity permutation.
 		if (sigma.cyclewithoutsingletons=="(1)") {
			return "{(1)}";
		}
		
 				
 		String Output="{(1), "+sigma.cyclewithoutsingletons;
 				
		Permutation sigmapowers=sigma;
 		
 		//Identity and sigma are already in Output, so powers start at 2.
        int n=getOrder(sigma);
        
		// If getOrder returned -1, only the identity and σ are listed.
		for (int i=2;i<n;i++) {
			Output=Output+", ";
			sigmapowers=multiply(sigmapowers, sigma);
			Output=Output+sigmapowers.cyclewithoutsingletons;
		}
		
		Output=Output+"}";
		
 		return Output;
 		
 	} //ends getSubgroupGeneratedBy1Permutation(Permutation sigma)
 	
 	//Multiplies the accumulated permutations by both generators until no new permutations appear,
 	//then returns the subgroup as a string.
 	public static String getSubgroupGeneratedBy2Permutations(Permutation sigma, Permutation tau, boolean lowlimit) {
 		if (sigma.cyclewithoutsingletons=="(1)" && tau.cyclewithoutsingletons=="(1)") {
			return "{(1)}";
		}
		if (sigma.cyclewithoutsingletons=="(1)") {
			return getSubgroupGeneratedBy1Permutation(tau);
		}
		if (tau.cyclewithoutsingletons=="(1)") {
			return getSubgroupGeneratedBy1Permutation(sigma);
		}
		if (sigma.cyclewithoutsingletons.equals(tau.cyclewithoutsingletons)) {
			return getSubgroupGeneratedBy1Permutation(sigma);
		}
		
		// To get the identity in the accumulated permutations
		String identity="(1)";
		// Produces "(1)(2)…(n)", the full cycle text of the identity, so generating it adds
		// nothing.
		for (int i=2;i<sigma.A.length;i++) {
			identity=identity+"("+i+")";
		}
		String Output="{"+identity+", "+sigma.cycle+", "+tau.cycle;
		
		boolean go=true;
		
		Permutation[] permArray=new Permutation[3];
		permArray[0]=new Permutation("(1)");
		permArray[1]=sigma;
		permArray[2]=tau;
						
		int limiter=3;
		int limit=10000;
		if (lowlimit) {limit=1000;}
		
 		while (go) {
 			//Permutations must be unique; only new ones are added.
 			go=false;

 			// permArray grows inside this loop, so new elements are multiplied in the same pass.
 			// Entry 0 is never multiplied.
 			for (int j=1;j<permArray.length;j++) {
 				Permutation newSigma=multiply(permArray[j], sigma);
 				//indexOf returns -1 if the cycle is not yet in Output.
 				if ((Output.indexOf(newSigma.cycle))==-1) {
 					go=true;
 					Output=Output+", "+newSigma.cycle;
 					//count the elements found so far.
 					limiter++;
 					//put perm into array.
 					Permutation [] longerPermArray=new Permutation[(permArray.length+1)];
 					for (int i=0;i<permArray.length;i++) {
 						longerPermArray[i]=permArray[i];
 					}
 					longerPermArray[(longerPermArray.length-1)]=newSigma;
 					permArray=new Permutation [longerPermArray.length];
 					for (int i=0;i<longerPermArray.length;i++) {
 						permArray[i]=longerPermArray[i];
 					}
 				}
 				
 				Permutation newTau=multiply(permArray[j], tau);
 				if ((Output.indexOf(newTau.cycle))==-1) {
 					go=true;
 					Output=Output+", "+newTau.cycle;
 					limiter++;
 					//put perm into array.
 					Permutation [] longerPermArray=new Permutation[(permArray.length+1)];
 					for (int i=0;i<permArray.length;i++) {
 						longerPermArray[i]=permArray[i];
 					}
 					longerPermArray[(longerPermArray.length-1)]=newTau;
 					permArray=new Permutation [longerPermArray.length];
 					for (int i=0;i<longerPermArray.length;i++) {
 						permArray[i]=longerPermArray[i];
 					}
 				}

 				//Making a pre-emptive strike against long computations: limitations hardcoded & passed as value "limit".
 				if (limiter>limit) {
 					return "Subgroup too Large.";
 				}
 				
 				
 			} //end j
 		}
 		// Output is rebuilt because the search string mixes full cycles.
 		Output="{"+"(1)";
 		for (int j=1;j<permArray.length;j++) {
 			Output=Output+", "+permArray[j].cyclewithoutsingletons;
 		}
 		Output=Output+"}";
 		return Output;
 	} //ends getSubgroupGeneratedBy2Permutations
 	
	public static String check(String[] Input) {
		// The text form is checked first because parseInt throws on non-digit entries.
		String check=checkStringform(Input);
		if (check!="OK") {
			return check;
		}
		
    	check=checkIntform(convertfromStringArraytoIntArray(Input));
		if (check!="OK") {
			return check;
		}
		return "OK";
	} //ends check(String[] Input)
	
	private static String checkStringform(String[] Input) {
		for (int i=1;i<Input.length;i++) {
			if (Input[i].length()==0) {
				return "Zero Argument";
			}
		}
		for (int i=1;i<Input.length;i++) {
		if (Input[i].length()==2) {
			return "Bad Argument";
			}
		}
		for (int i=1;i<Input.length;i++) {
		for (char c : Input[i].toCharArray()) {
    	if (!(Character.isDigit(c))) {
    		return "Improper Argument";
    	}
		}
		}
    	return "OK";
	}
	
	private static int[] convertfromStringArraytoIntArray(String[] Input) {
		int [] Output=new int [Input.length];
		for (int i=1;i<Input.length;i++) {
			Output[i]=Integer.parseInt(Input[i]);
		}
		return Output;
	}
	private static String checkIntform(int[] a) {
    	// a[0] is 0, so the zero test must come before the duplicate test. Otherwise zero entries
    	// would be reported as "Permutations must be bijections".
    	for (int i=0;i<(a.length-1);i++) {
    		for (int j=i;j<(a.length-1);j++) {
    	if (a[j+1]==0) {
    		return "0 Argument";
    	}
    	if (a[i]==(a[j+1])) {
    		return "Permutations must be bijections";
    	}
    	if (a[j+1]>=a.length) {
    		return "Permutation out of bounds";
    	}
    		} 
    	} 	
    	return "OK";
	}
}
