<!-- Stand-in for the site's question set page: a static set of five questions, served as it is. -->
<QUESTION>
<QTYPE>1</QTYPE>
<TEXT>Which keyword makes a Java field shared by every instance of its class?</TEXT>
<ANS1>final</ANS1>
<ANS2>static</ANS2>
<ANS3>transient</ANS3>
<ANS4>volatile</ANS4>
<CORRECTANS>2</CORRECTANS>
<EXPLAIN>A static field belongs to the class, not to any one instance.</EXPLAIN>
</QUESTION>
<QUESTION>
<QTYPE>2</QTYPE>
<TEXT>Which of these are AWT layout managers?</TEXT>
<ANS1>BorderLayout</ANS1>
<ANS2>Vector</ANS2>
<ANS3>CardLayout</ANS3>
<ANS4>Checkbox</ANS4>
<CORRECTANS>1,3</CORRECTANS>
<EXPLAIN>BorderLayout and CardLayout lay out containers; Vector is a collection and Checkbox a component.</EXPLAIN>
</QUESTION>
<QUESTION>
<QTYPE>1</QTYPE>
<TEXT>What does 7 / 2 give in Java when both operands are int?</TEXT>
<ANS1>3</ANS1>
<ANS2> </ANS2>
<ANS3>3.5</ANS3>
<ANS4>4</ANS4>
<CORRECTANS>1</CORRECTANS>
<EXPLAIN>Integer division drops the fraction. The blank second answer is left out, so 3.5 shows as (B).</EXPLAIN>
</QUESTION>
<QUESTION>
<QTYPE>2</QTYPE>
<TEXT>Which of these methods does every applet inherit from java.applet.Applet?</TEXT>
<ANS1>init</ANS1>
<ANS2>main</ANS2>
<ANS3>getParameter</ANS3>
<ANS4>getDocumentBase</ANS4>
<CORRECTANS>1,3,4</CORRECTANS>
<EXPLAIN>init, getParameter and getDocumentBase are Applet methods; main is not needed by an applet.</EXPLAIN>
</QUESTION>
<QUESTION>
<QTYPE>1</QTYPE>
<TEXT>Which interface receives button presses in AWT?</TEXT>
<ANS1>MouseMotionListener</ANS1>
<ANS2>ItemListener</ANS2>
<ANS3>ActionListener</ANS3>
<ANS4>WindowListener</ANS4>
<CORRECTANS>3</CORRECTANS>
<EXPLAIN>A Button sends an ActionEvent to its ActionListeners when pressed.</EXPLAIN>
</QUESTION>
